/*
 * Declares the injection entry point that ZipCodeBaseActivity calls on its generated component,
 * passing itself as the activity to inject.
 */
package app.zipcode;

import be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchActivity;

public interface ZipCodeActivityInjector {
    void inject(ZipCodeNotificationsSearchActivity zipCodeNotificationsSearchActivity);
}
