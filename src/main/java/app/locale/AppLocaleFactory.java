package app.locale;

/**
 * Creates the app's locale source.
 */
public final class AppLocaleFactory {
    private AppLocaleFactory() {
    }

    public static AppLocale create() {
        return new AppLocale() {
        };
    }
}
