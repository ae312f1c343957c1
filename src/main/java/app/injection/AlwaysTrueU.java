/*
 * Provides an isEnabled flag method that always yields true.
 */
package app.injection;

public final class AlwaysTrueU {
    public static boolean isEnabled() {
        return true;
    }
}
