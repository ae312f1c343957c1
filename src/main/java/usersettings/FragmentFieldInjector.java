package usersettings;

import be.galtavia.navigation.Navigator;

public final class FragmentFieldInjector {
    /**
     * Writes the fragment's fields directly; SettingsCallbacks is stored as its factory.
     */
    public static void injectFactory(DeleteAccountFragment deleteAccountFragment, SettingsCallbacks settingsCallbacks) {
        deleteAccountFragment.factory = settingsCallbacks;
    }

    public static void injectNavigator(DeleteAccountFragment deleteAccountFragment, Navigator navigator) {
        deleteAccountFragment.navigator = navigator;
    }
}
