/*
 * Holds one constant key string, with a getter returning it.
 */
package app.locale;

public final class LocaleConstants {
    public static final String LOCALE = "Locale";

    public static final String getLocale() {
        return LOCALE;
    }
}
