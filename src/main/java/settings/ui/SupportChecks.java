/*
 * Reports support unconditionally: isSupported always returns true.
 */
package settings.ui;

public final class SupportChecks {

    public static boolean isSupported() {
        return true;
    }
}
