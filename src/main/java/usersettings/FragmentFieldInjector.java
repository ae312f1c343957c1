package usersettings;

import be.galtavia.navigation.Navigator;

public final class FragmentFieldInjector {
    /**
     * Writes the fragment's fields directly; SettingsCallbacks is stored as its navigator.
     */
    public static void injectFactory(DeleteAccountFragment deleteAccountFragment, SettingsCallbacks settingsCallbacks) {
        deleteAccountFragment.navigator = settingsCallbacks;
    }

    public static void injectNavigator(DeleteAccountFragment deleteAccountFragment, Navigator navigator) {
        deleteAccountFragment.navigation = navigator;
    }
}
