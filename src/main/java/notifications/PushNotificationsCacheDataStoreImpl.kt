/*
 * Keeps push-notification settings in a Preferences DataStore: a global on/off flag, an integer
 * stored under the channels-version key, one boolean per NotificationCategory, and an elections
 * config string. Writes go through dataStore.edit. Most reads map dataStore.data into a Flow that
 * emits again whenever stored preferences change. getFrequency instead takes the current snapshot
 * once.
 */
package notifications

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PushNotificationsCacheDataStoreImpl(
    val dataStore: DataStore<Preferences>
) : PushSettingsRepository {
    companion object {
        /**
         * Version of notification channels.
         */
        private val channelsVersionKey = intPreferencesKey("notification_channels_version")
        private val pushNotificationsEnabledKey = booleanPreferencesKey("pref_push_notifications_all")
        /**
         * Holds the version key's string name next to three literal channel names, so it mixes a
         * setting key with channel identifiers.
         */
        val supportedChannels = setOf(
            channelsVersionKey.name,
            "Info",
            "Sport",
            "Culture"
        )
    }

    /**
     * Despite the method name, the value is stored under the channels-version key, the same one
     * getFrequency reads.
     */
    override suspend fun setFrequency(version: Int) {
        dataStore.edit { preferences ->
            preferences[channelsVersionKey] = version
        }
    }

    /**
     * A missing key reads as false, so pushes count as off until setNotificationsEnabled
     * stores a value.
     */
    override fun observeNotificationsEnabled(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[pushNotificationsEnabledKey] ?: false
    }

    override suspend fun disableCategory(category: NotificationCategory) {
        updateChannel(category, false)
    }

    /**
     * first() suspends until one snapshot is available and returns it. A value that was never
     * written reads as 0.
     */
    override suspend fun getFrequency(): Int {
        return dataStore.data.map { preferences ->
            preferences[channelsVersionKey] ?: 0
        }.first()
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[pushNotificationsEnabledKey] = enabled
        }
    }

    override suspend fun setElectionsConfig(config: String) {
        dataStore.edit { preferences ->
            preferences[ElectionsConfigPrefs.electionsConfigKey] = config
        }
    }

    // A channel counts as subscribed unless it was explicitly disabled
    override fun observeEnabledCategories(): Flow<List<NotificationCategory>> =
        dataStore.data.map { preferences ->
            NotificationCategory.entries.filter { category ->
                val isExplicitlyDisabled = preferences[category.preferenceKey] == false
                // A key that was never written reads as null, which is not == false, so a new
                // category starts out enabled.
                !isExplicitlyDisabled
            }
        }

    /**
     * Emits an empty string until setElectionsConfig stores a value.
     */
    override fun observeElectionsConfig(): Flow<String> = dataStore.data.map { preferences ->
        preferences[ElectionsConfigPrefs.electionsConfigKey] ?: ""
    }

    override suspend fun enableCategory(category: NotificationCategory) {
        updateChannel(category, true)
    }

    /**
     * Both enableCategory and disableCategory route here, writing to the category's own
     * preferenceKey.
     */
    suspend fun updateChannel(category: NotificationCategory, enabled: Boolean) {
        dataStore.edit { preferences -> preferences[category.preferenceKey] = enabled }
    }
}
