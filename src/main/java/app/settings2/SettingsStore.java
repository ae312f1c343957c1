package app.settings2;

import app.datastore2.f_2;

import z4.d_2;

/**
 * Storage for user preferences.
 */
public interface SettingsStore {

    f_2<d_2> getDataStore();

    /**
     * Shared instance of the typed preference keys.
     */
    PreferenceKeys DEFAULT = PreferenceKeys.INSTANCE;

    /**
     * Typed preference keys.
     */
    final class PreferenceKeys  {

        public static final PreferenceKeys INSTANCE = new PreferenceKeys();

        /**
         * The string "textSize" is the stored key. Renaming it would leave values saved under the
         * old key unread.
         */
        public static final d_2.a_2<String> TEXT_SIZE = z4.f_2.f("textSize");

        /**
         * Returns the same static TEXT_SIZE key on every call.
         */
        public d_2.a_2<String> getTextSizeKey() {
            return TEXT_SIZE;
        }
    }
}
