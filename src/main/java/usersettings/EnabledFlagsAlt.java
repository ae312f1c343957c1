/*
 * Reports a fixed state: isEnabled returns true on every call.
 */
package usersettings;

final public class EnabledFlagsAlt {
    public static boolean isEnabled() {
        return true;
    }
}
