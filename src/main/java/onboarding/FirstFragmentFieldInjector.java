/*
 * Static setter storing a ViewCallbacks in an OnboardingHomeFragment's navigator field.
 */
package onboarding;

public final class FirstFragmentFieldInjector {
    public static void injectCallbacks(OnboardingHomeFragment firstSimpleFragment, ViewCallbacks viewCallbacksImpl) {
        firstSimpleFragment.navigator = viewCallbacksImpl;
    }
}
