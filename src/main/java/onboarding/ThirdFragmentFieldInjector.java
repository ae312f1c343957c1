/*
 * Static setters for OnboardingLoginFragment. A ViewCallbacks goes to onboardingNavigator and a
 * NavigationCommands to navigator; these are two distinct fields despite their similar names.
 */
package onboarding;

import app.deeplink.NavigationCommands;

public final class ThirdFragmentFieldInjector {
    public static void injectCallbacks(OnboardingLoginFragment thirdSimpleFragment, ViewCallbacks viewCallbacksImpl) {
        thirdSimpleFragment.onboardingNavigator = viewCallbacksImpl;
    }

    public static void injectActivityOwner(OnboardingLoginFragment thirdSimpleFragment, NavigationCommands navigationCommands) {
        thirdSimpleFragment.navigator = navigationCommands;
    }
}
