/*
 * Declares one call that injects a UserSettingsActivity's dependencies.
 */
package usersettings;

import be.galtavia.usersettings.ui.UserSettingsActivity;

public interface UserSettingsInjector {
    void injectActivity(UserSettingsActivity userSettingsActivity);
}
