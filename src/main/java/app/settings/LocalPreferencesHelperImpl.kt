package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.datasource.SettingsStore
import app.model.TextSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalPreferencesHelperImpl(
    private val preferencesDataSource: SettingsStore,
) : DataSettingsStore, SettingsStore {
    /**
     * Both interfaces share the wrapped store's DataStore, so every key here lives in one
     * preferences file.
     */
    override val dataStore: DataStore<Preferences>
        get() = preferencesDataSource.dataStore

    /**
     * Always writes 1 rather than incrementing, so repeated calls leave the stored count at 1.
     */
    override suspend fun setOnboardingViewed() {
        dataStore.edit {
            it[DataSettingsStore.onboardingViewedKey] = 1
        }
    }

    override fun observeCimUserAgent(): Flow<String> =
        dataStore.data.map { preferences ->
            preferences[DataSettingsStore.cimUserAgentKey] ?: ""
        }

    /**
     * Emits -1 while no appearance has been saved.
     */
    override fun observeAppearance(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[DataSettingsStore.appearanceKey] ?: -1
        }

    override suspend fun setThemeType(appearance: Int) {
        dataStore.edit { preferences ->
            preferences[DataSettingsStore.appearanceKey] = appearance
        }
    }

    override suspend fun setCimUserAgent(userAgent: String) {
        dataStore.edit { preferences ->
            preferences[DataSettingsStore.cimUserAgentKey] = userAgent
        }
    }

    /**
     * Stored as the enum's string form; observeUserSettings passes it back through
     * TextSize.fromValue, which receives null until a size is set.
     */
    override suspend fun setPreferredTextSize(textSize: TextSize) {
        dataStore.edit { preferences ->
            preferences[SettingsStore.preferredTextSizeKey] = textSize.toString()
        }
    }

    override fun observeUserSettings(): Flow<TextSize> =
        dataStore.data.map { preferences ->
            TextSize.fromValue(preferences[SettingsStore.preferredTextSizeKey])
        }

    /**
     * An absent key reads as 0, so onboarding counts as completed only after setOnboardingViewed
     * has stored a value of at least 1.
     */
    override fun observeOnboardingCompleted(): Flow<Boolean> = dataStore.data.map { preferences ->
        val viewedCount = preferences[DataSettingsStore.onboardingViewedKey] ?: 0
        if (viewedCount >= 1) {
            true
        } else {
            false
        }
    }
}
