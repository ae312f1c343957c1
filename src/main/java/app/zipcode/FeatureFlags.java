/*
 * Reports a single on/off switch; isEnabled returns true on every call.
 */
package app.zipcode;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
