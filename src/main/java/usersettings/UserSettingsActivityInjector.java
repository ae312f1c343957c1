/*
 * Assigns the given SettingsCallbacks straight to the activity's userSettingsNavigator field,
 * replacing any earlier value.
 */
package usersettings;

import be.galtavia.usersettings.ui.UserSettingsActivity;

public final class UserSettingsActivityInjector {
    public static void injectFactory(UserSettingsActivity userSettingsActivity, SettingsCallbacks settingsCallbacks) {
        userSettingsActivity.userSettingsNavigator = settingsCallbacks;
    }
}
