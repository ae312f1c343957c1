/*
 * Feature check with no condition: isEnabled always returns true.
 */
package onboarding;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
