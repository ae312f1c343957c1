/*
 * Exposes the app's default shared preferences and turns the IABTCF_TCString entry into a Flow of
 * strings. The extension wraps a change listener for one key in a callbackFlow, drops consecutive
 * repeats, and first emits the value present when collection starts. A missing entry is read as an
 * empty string.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class ConsentPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun tcStringFlow(): Flow<String> = sharedPreferences.stringAsFlow("IABTCF_TCString")

    // Emits the current value first, then every change of the given key.
    fun SharedPreferences.stringAsFlow(
            key: String,
    ): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, updatedKey ->
            if (key == updatedKey) {
                val value = prefs!!.getString(updatedKey!!, "")!!
                trySend(value)
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        // Unregisters the listener when the collector cancels, so the preferences object does not
        // keep calling into a closed flow.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged().onStart { emit(getString(key, "")!!) }

    companion object
}
