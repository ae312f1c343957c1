/*
 * Builds one AppLocale through AppLocaleFactory at class initialisation and hands out that
 * instance.
 */
package app.locale;

public final class LocaleProvider {
    public static final AppLocale provider;

    static {
        provider = AppLocaleFactory.create();
    }

    public static final AppLocale getProvider() {
        return provider;
    }
}
