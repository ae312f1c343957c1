/*
 * isEnabled always returns true, so every check of it passes.
 */
package usersettings;

public final class LoginFeatureFlag {
    public static final boolean isEnabled() {
        return true;
    }
}
