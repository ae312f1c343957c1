/*
 * Two static setters for OnboardingNotificationsFragment. One stores a PushNotificationsManager in
 * notificationHelper and the other a ViewCallbacks in navigator; each plain assignment overwrites
 * the field, null included.
 */
package onboarding;

import pushmanager.PushNotificationsManager;

public final class ActivityFieldInjector {
    public static void injectViewModelOwner(OnboardingNotificationsFragment onboardingNotificationsFragment, PushNotificationsManager pushNotificationsManager) {
        onboardingNotificationsFragment.notificationHelper = pushNotificationsManager;
    }

    public static void injectCallbacks(OnboardingNotificationsFragment onboardingNotificationsFragment, ViewCallbacks viewCallbacksImpl) {
        onboardingNotificationsFragment.navigator = viewCallbacksImpl;
    }
}
