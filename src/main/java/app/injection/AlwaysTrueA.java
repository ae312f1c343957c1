/*
 * Holds a single isEnabled check that always returns true.
 */
package app.injection;

public final class AlwaysTrueA {
    public static boolean isEnabled() {
        return true;
    }
}
