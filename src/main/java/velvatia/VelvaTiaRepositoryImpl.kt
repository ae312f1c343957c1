/*
 * Fetches channel pages and channel sources from the remote service, passing each service call to
 * safeApiCall with the injected dispatcher and a runner taken from metricsTracker, and both
 * runners use API_VERSION.
 */
package velvatia

import api2.ApiError
import api2.safeApiCall
import app.audio.ChannelsResult
import app.network.api.ApiRequests
import app.resources2.Result
import be.galtavia.channels.remote.VelvaTiaRemoteService
import be.galtavia.channels.remote.entities.GetVelvaTiaSourceApiResponse
import kotlinx.coroutines.CoroutineDispatcher

internal class VelvaTiaRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val velvaTiaRemoteService: VelvaTiaRemoteService,
) : VelvaTiaApi {

    /**
     * A null excludes list stays null, while [3, 7] is joined to "3,7", and the sort order is
     * always sent lowercased as "asc".
     */
    override suspend fun fetchChannels(
        offset: Int,
        limit: Int,
        name: String?,
        excludes: List<Int>?,
    ): Result<ChannelsResult, ApiError> =
        safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getNotifications(API_VERSION),
            call = velvaTiaRemoteService.getChannels(
                excludes?.joinToString(",", transform = Int::toString),
                offset,
                limit,
                name,
                DEFAULT_SORT_ORDER.lowercase(),
            ),
        )

    /**
     * The same id goes both to the runner and to the service request.
     */
    override suspend fun fetchChannelSource(id: Long): Result<GetVelvaTiaSourceApiResponse, ApiError> =
        safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.setDossierTimestamp(API_VERSION, id),
            call = velvaTiaRemoteService.getChannelSources(id),
        )

    private companion object {
        const val API_VERSION = "v1.5"
        const val DEFAULT_SORT_ORDER = "Asc"
    }
}
