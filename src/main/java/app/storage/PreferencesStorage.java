/*
 * Wraps a private SharedPreferences file named "co.elastic.apm.android.sdk.prefs" as a service
 * called "preferences" that does nothing on start. Writes go through apply, so they update memory
 * at once and reach disk later without reporting failure. getString returns null for a missing
 * key, while the int and long getters return the caller's default.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import co.elastic.apm.android.sdk.internal.services.Service;

public class PreferencesStorage implements Service {

    public PreferencesStorage(Context context) {
        this.prefs = context.getSharedPreferences(
            "co.elastic.apm.android.sdk.prefs", Context.MODE_PRIVATE);
    }

    public final SharedPreferences prefs;

    @Override
    public String name() {
        return "preferences";
    }

    @Override
    public void start() {

    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Each put opens its own editor, so several puts are separate commits, not one atomic batch.
     */
    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
