/*
 * Keeps app settings (onboarding status, appearance, a user-agent string and text size) in a
 * Preferences DataStore taken from the injected store. Each observe method maps the store's data
 * flow and substitutes a default when a key is absent. Each setter writes one key inside an edit
 * transaction.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings2.SettingsStore
import app.textsize.TextSize
import app.settings.SettingsStore as DataSettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalPreferencesHelperImpl(
    private val preferencesDataSource: SettingsStore,
) : DataSettingsStore, SettingsStore {
    override fun getDataStore(): DataStore<Preferences> = preferencesDataSource.dataStore

    suspend fun setOnboardingViewed() {
        dataStore.edit {
            it[DataSettingsStore.Companion.onboardingVersionKey] = 1
        }
    }

    override suspend fun clearAll() {
        // Removing every key makes each observer fall back to its default.
        dataStore.edit { it.clear() }
    }

    override fun observeCimUserAgent(): Flow<String> =
        dataStore.data.map { preferences ->
            preferences[DataSettingsStore.Companion.cimUserAgentKey] ?: ""
        }

    /**
     * Gives -1 until an appearance has been saved.
     */
    override fun observeAppearance(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[DataSettingsStore.Companion.appearanceKey] ?: -1
        }

    override suspend fun setAppearance(appearance: Int) {
        dataStore.edit { preferences ->
            preferences[DataSettingsStore.Companion.appearanceKey] = appearance
        }
    }

    override suspend fun setCimUserAgent(userAgent: String) {
        dataStore.edit { preferences ->
            preferences[DataSettingsStore.Companion.cimUserAgentKey] = userAgent
        }
    }

    override suspend fun setUserSettings(textSize: TextSize) {
        // The value is saved as its string form, so reading it back depends on TextSize.fromValue
        // accepting that string.
        dataStore.edit { preferences ->
            preferences[SettingsStore.DEFAULT.textSizeKey] = textSize.toString()
        }
    }

    override fun observeUserSettings(): Flow<TextSize> =
        dataStore.data.map { preferences ->
            TextSize.fromValue(preferences[SettingsStore.DEFAULT.textSizeKey])
        }

    /**
     * A missing key counts as 0, so a fresh or cleared store reports onboarding as not completed.
     */
    override fun observeOnboardingCompleted(): Flow<Boolean> = dataStore.data.map { preferences ->
        val viewedCount = preferences[DataSettingsStore.Companion.onboardingVersionKey] ?: 0
        if (viewedCount >= 1) {
            true
        } else {
            false
        }
    }
}
