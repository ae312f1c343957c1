/*
 * Builds a Preferences DataStore backed by the file named ExamplePushNotifications. On first
 * access it runs a SharedPreferences migration limited to the keys in
 * PushNotificationsCacheDataStoreImpl.supportedChannels.
 */
package app.items

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import notifications.PushNotificationsCacheDataStoreImpl

abstract class PushNotificationsDataStore {
    companion object {
        /**
         * Each invoke builds a new instance, so callers need to keep one per process, because
         * DataStore rejects two active instances on the same file.
         */
        operator fun invoke(context: Context): DataStore<Preferences> = PreferenceDataStoreFactory.create(
            migrations = listOf(SharedPreferencesMigration(context, "", PushNotificationsCacheDataStoreImpl.supportedChannels)),
            produceFile = { context.preferencesDataStoreFile("ExamplePushNotifications") },
        )
    }
}
