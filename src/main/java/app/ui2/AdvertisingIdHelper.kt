package app.ui2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.auth.AsyncStringProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Helper class for retrieving a pseudo-anonymous device identifier.
 *
 * This implementation performs the following steps:
 * - First attempts to retrieve the Google Advertising ID
 * - If it cannot be retrieved, is missing or ad tracking is limited, calls [getLocalInstallationId]
 *
 * The class is asynchronous and must be called from a coroutine context.
 */
class AdvertisingIdHelper(
    private val context: Context,
) : AsyncStringProvider {
    override suspend fun load() = getAdvertisingId()

    /**
     * Any exception, limited ad tracking, or a null id falls back to the local installation ID.
     */
    suspend fun getAdvertisingId(): String = try {
        // The advertising ID lookup blocks, so it runs on the IO dispatcher rather than the
        // caller's thread.
        val adInfo = withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }

        // Only use the advertising ID if the user has not opted out of tracking
        if (!adInfo.isLimitAdTrackingEnabled) adInfo.id else null
    } catch (e: Exception) {
        null
    } ?: getLocalInstallationId()

    /**
     * Instance of a small [Preferences] [DataStore] used to persist
     * a locally generated installation ID, migrating the key from
     * the shared preferences file of the same name.
     */
    private val installationIdState: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(SharedPreferencesMigration(context, "advertising_id", setOf(installationIdKey.name))),
        produceFile = { context.preferencesDataStoreFile("advertising_id") }
    )

    /**
     * Returns the locally persisted installation ID, generating one if necessary.
     */
    suspend fun getLocalInstallationId(): String = installationIdState.data.first()[installationIdKey] ?: run {
        val uuid = withContext(Dispatchers.Default) {
            UUID.randomUUID().toString()
        }

        // Persisting the generated UUID makes later calls return the same ID instead of a new one.
        installationIdState.edit { prefs ->
            if (prefs[installationIdKey] == null) prefs[installationIdKey] = uuid
        }[installationIdKey] ?: uuid
    }

    companion object {
        /**
         * The migration copies this key name from the shared preferences file. Renaming it would
         * leave previously stored IDs behind and generate new ones.
         */
        private val installationIdKey = stringPreferencesKey("local_installation_id")
    }
}
