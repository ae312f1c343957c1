/*
 * Interface a component implements to inject an OnboardingNotificationsFragment's fields.
 */
package onboarding;

public interface FragmentInjector {
    void inject(OnboardingNotificationsFragment onboardingNotificationsFragment);
}
