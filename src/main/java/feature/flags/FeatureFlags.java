/*
 * Exposes one flag that is always on, since isEnabled unconditionally returns true.
 */
package feature.flags;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
