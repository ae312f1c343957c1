/*
 * Interface a component implements to inject fields into an OnboardingHomeFragment.
 */
package onboarding;

public interface FirstFragmentInjector  {
    void inject(OnboardingHomeFragment firstSimpleFragment);
}
