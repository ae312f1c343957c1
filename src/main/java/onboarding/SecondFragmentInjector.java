/*
 * Interface a component implements to inject an OnboardingIntroFragment's fields.
 */
package onboarding;

public interface SecondFragmentInjector  {
    void inject(OnboardingIntroFragment secondSimpleFragment);
}
