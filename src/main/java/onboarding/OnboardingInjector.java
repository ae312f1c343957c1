/*
 * Interface a component implements to inject fields into an OnboardingActivity.
 */
package onboarding;

import be.galtavia.onboarding.OnboardingActivity;

public interface OnboardingInjector  {
    void inject(OnboardingActivity onboardingActivity);
}
