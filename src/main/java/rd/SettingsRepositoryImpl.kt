/*
 * Fetches settings from the remote service through safeApiCall on the injected dispatcher,
 * returning either the settings response or an ApiError.
 */
package rd

import api2.ApiError
import api2.safeApiCall
import app.network.api.ApiRequests
import app.resources2.Result
import app.settings.api.GetSettingsApiResponse
import be.galtavia.settings.datasources.remote.SettingsRemoteService
import kotlinx.coroutines.CoroutineDispatcher

class SettingsRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val settingsRemoteService: SettingsRemoteService,
) : SettingsRepository {

    /**
     * The runner and the call are plain arguments, so both are created before safeApiCall runs.
     * The runner comes from a fixed version string.
     */
    override suspend fun fetchSettings(): Result<GetSettingsApiResponse, ApiError> =
        safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getReactions("v1.5"),
            call = settingsRemoteService.getSettings()
        )
}
