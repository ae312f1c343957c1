/*
 * Injects a PasswordChangeActivity; PasswordChangeBaseActivity calls it at most once per activity.
 */
package usersettings;

import be.galtavia.usersettings.ui.PasswordChangeActivity;

public interface PasswordChangeInjector {
    void injectPasswordChange(PasswordChangeActivity activity);
}
