package be.galtavia.newsfeed;

import config.ErrorSource;
import app.consent2.PreferencesNavigator;

/**
 * injectAnalytics sets consentManager and injectConfig sets updateManager; each only overwrites
 * its field.
 */
public final class NewsFeedActivityInjector {
    public static void injectAnalytics(NewsFeedActivity instance, PreferencesNavigator consentManager) {
        instance.consentManager = consentManager;
    }

    /**
     * Injects the update manager reference.
     *
     * @param instance the activity instance
     * @param updateManager the update manager
     */
    public static void injectConfig(NewsFeedActivity instance, ErrorSource updateManager) {
        instance.updateManager = updateManager;
    }
}
