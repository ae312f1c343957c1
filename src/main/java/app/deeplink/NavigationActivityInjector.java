/*
 * Static setters that write a PreferencesNavigator into a NavigationActivity's consentManager
 * field and an ErrorSource into its updateManager field.
 */
package app.deeplink;

import app.consent2.PreferencesNavigator;
import be.galtavia.navigation.NavigationActivity;
import config.ErrorSource;

public final class NavigationActivityInjector {
    public static void setNavigatorFactory(NavigationActivity instance, PreferencesNavigator navigatorFactory) {
        instance.consentManager = navigatorFactory;
    }

    public static void setNavigatorHost(NavigationActivity instance, ErrorSource navigatorHost) {
        instance.updateManager = navigatorHost;
    }
}
