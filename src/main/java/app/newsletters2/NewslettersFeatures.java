/*
 * Reports a feature switch fixed at true, so isEnabled never returns false.
 */
package app.newsletters2;

public final class NewslettersFeatures {
    private static final boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
