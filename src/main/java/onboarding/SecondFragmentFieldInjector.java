/*
 * Static setter that writes a ViewCallbacks into an OnboardingIntroFragment's navigator field.
 */
package onboarding;

public final class SecondFragmentFieldInjector {
    public static void injectCallbacks(OnboardingIntroFragment secondSimpleFragment, ViewCallbacks viewCallbacksImpl) {
        secondSimpleFragment.navigator = viewCallbacksImpl;
    }
}
