/*
 * Exposes a Preferences DataStore plus one shared set of typed keys. The text size is stored as a
 * string under "textSize", and DEFAULT, INSTANCE and getTextSizeKey all reach the same key
 * objects.
 */
package app.settings2;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Storage for user preferences.
 */
public interface SettingsStore {

    /**
     * Implementations supply the store that these keys read from and write to.
     */
    DataStore<Preferences> getDataStore();

    /**
     * Shared instance of the typed preference keys.
     */
    PreferenceKeys DEFAULT = PreferenceKeys.INSTANCE;

    /**
     * Typed preference keys.
     */
    final class PreferenceKeys  {

        public static final PreferenceKeys INSTANCE = new PreferenceKeys();

        public static final Preferences.Key<String> TEXT_SIZE = PreferencesKeys.stringKey("textSize");

        public Preferences.Key<String> getTextSizeKey() {
            return TEXT_SIZE;
        }
    }
}
