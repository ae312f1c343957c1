/*
 * Provides one static method that does nothing when called.
 */
package ui.gesture;

public final class NoOpHelper {
    public static void doNothing() {
    }
}
