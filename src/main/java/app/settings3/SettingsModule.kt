/*
 * Supplies factory functions that wire the settings data layer. One creates the remote service
 * from the API client. The other builds the repository on that service, using the IO dispatcher
 * and an ApiRequests instance. The repository needs a service instance, so that one must be
 * created first.
 */
package app.settings3

import api2.ApiClient
import app.network.api.ApiRequests
import be.galtavia.settings.datasources.remote.SettingsRemoteService
import kotlinx.coroutines.Dispatchers
import rd.SettingsRepository
import rd.SettingsRepositoryImpl

abstract class SettingsModule {

    /**
     * The factories sit on the companion, so callers reach them without an instance of the
     * abstract class.
     */
    companion object {
        /**
         * Creates a [SettingsRepository].
         */
        fun provideSettingsRepository(
            metricsTracker: ApiRequests,
            settingsRemoteService: SettingsRemoteService,
        ): SettingsRepository =
            SettingsRepositoryImpl(
                dispatcher = Dispatchers.IO,
                metricsTracker = metricsTracker,
                settingsRemoteService = settingsRemoteService,
            )

        /**
         * Creates a [SettingsRemoteService].
         */
        fun provideSettingsRemoteService(
            httpClient: ApiClient
        ): SettingsRemoteService =
            httpClient.createService(SettingsRemoteService::class)
    }
}
