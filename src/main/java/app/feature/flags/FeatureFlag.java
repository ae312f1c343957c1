/*
 * Reports a feature as on: isEnabled returns true on every call, with no stored state.
 */
package app.feature.flags;

public final class FeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
