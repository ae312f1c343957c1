/*
 * Interface a component implements to inject an OnboardingLoginFragment's fields.
 */
package onboarding;

public interface ThirdFragmentInjector  {
    void inject(OnboardingLoginFragment thirdSimpleFragment);
}
