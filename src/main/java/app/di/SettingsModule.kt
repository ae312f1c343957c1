package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.settings2.SettingsStore

/**
 * Provides the store of the app's local preferences: one preferences DataStore file, shared by
 * every caller.
 */
object SettingsModule {

    private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    fun provideSettingsStore(context: Context): SettingsStore {
        val dataStore = context.applicationContext.settingsDataStore
        return object : SettingsStore {
            override fun getDataStore(): DataStore<Preferences> = dataStore
        }
    }
}
