/*
 * Static setter that stores a ViewCallbacks in OnboardingActivity's navigator field, replacing any
 * earlier value.
 */
package onboarding;

import be.galtavia.onboarding.OnboardingActivity;

public final class OnboardingActivityInjector {
    public static void injectCallbacks(OnboardingActivity onboardingActivity, ViewCallbacks viewCallbacksImpl) {
        onboardingActivity.navigator = viewCallbacksImpl;
    }
}
