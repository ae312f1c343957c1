/*
 * Defines isEnabled as a constant check that always answers true.
 */
package app.injection;

public final class AlwaysTrueT2 {
    public static boolean isEnabled() {
        return true;
    }
}
