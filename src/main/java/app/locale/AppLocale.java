package app.locale;

/**
 * The app's source of locales.
 */
public interface AppLocale {
}
