/*
 * Both fetches go through safeApiCall with the same dispatcher and the same runner from
 * metricsTracker. They differ only in the remote service call they hand it, and they return
 * whatever Result safeApiCall builds from that call.
 */
package article.sync

import api2.ApiError
import api2.safeApiCall
import app.network.api.ApiRequests
import app.resources2.Result
import app.schedule.ChannelSchedulingResponse
import be.galtavia.channelscheduling.remote.RadioChannelSchedulingRemoteService
import be.galtavia.pratik.RtbfDateTime
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The schedulings of v1.5/schedulings: what the given channels have on air now, or one channel's
 * schedulings in a period.
 */
class ArticleRemoteSourceImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val remoteService: RadioChannelSchedulingRemoteService,
) : ArticleRemoteSource {

    /**
     * The ids go out as one comma-joined string, so [12, 34] becomes "12,34". The call argument is
     * evaluated here, before safeApiCall is entered.
     */
    override suspend fun fetchByIds(articleIds: List<Long>): Result<ChannelSchedulingResponse, ApiError> =
        safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getDossierList(API_VERSION),
            call = remoteService.getRadioChannelScheduling(articleIds.joinToString(",")),
        )

    /**
     * Both bounds are sent as ISO strings and the event id as decimal text; limit is passed
     * unchanged.
     */
    override suspend fun fetchForPeriod(
        eventId: Long,
        from: RtbfDateTime,
        until: RtbfDateTime,
        limit: Int,
    ): Result<ChannelSchedulingResponse, ApiError> =
        safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getDossierList(API_VERSION),
            call = remoteService.getTvChannelScheduling(from.toIsoString(), until.toIsoString(), eventId.toString(), limit),
        )

    private companion object {
        // Passed to metricsTracker.getDossierList by both fetches.
        const val API_VERSION = "v1.5"
    }
}
