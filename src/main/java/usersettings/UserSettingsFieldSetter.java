/*
 * Assigns a Navigator straight into the navigator field of a PasswordChangeFragment.
 */
package usersettings;

import be.galtavia.navigation.Navigator;
import be.galtavia.usersettings.ui.PasswordChangeFragment;

public final class UserSettingsFieldSetter {
    public static void setNavigator(PasswordChangeFragment target, Navigator o) {
        target.navigator = o;
    }
}
