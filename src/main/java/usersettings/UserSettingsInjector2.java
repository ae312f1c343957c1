/*
 * Injects a PasswordChangeFragment; SettingsFragmentBase casts its generated component to this
 * type.
 */
package usersettings;

import be.galtavia.usersettings.ui.PasswordChangeFragment;

public interface UserSettingsInjector2 {
    void injectUserSettings(PasswordChangeFragment fragment);
}
