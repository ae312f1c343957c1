/*
 * Holds the DataStore string key "prefPushElectionsConfig", exposed both as a field and through a
 * getter.
 */
package notifications;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class ElectionsConfigPrefs {
    public static final Preferences.Key<String> electionsConfigKey = PreferencesKeys.stringKey("prefPushElectionsConfig");

    public static final Preferences.Key<String> getElectionsConfigKey() {
        return electionsConfigKey;
    }
}
