package notifications;

import datastore.Preferences;
import datastore.PreferencesKeys;

public final class ElectionsConfigPrefs {
    /**
     * String preference under which the elections configuration is stored.
     */
    public static final Preferences.Key<String> electionsConfigKey = PreferencesKeys.stringKey("prefPushElectionsConfig");

    public static final Preferences.Key<String> getElectionsConfigKey() {
        return electionsConfigKey;
    }
}
