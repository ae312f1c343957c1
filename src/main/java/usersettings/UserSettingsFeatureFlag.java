/*
 * isEnabled always returns true, so no branch on it sees false.
 */
package usersettings;

public final class UserSettingsFeatureFlag {
    public static final boolean isEnabled() {
        return true;
    }
}
