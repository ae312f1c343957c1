/*
 * Fetches newsfeed responses from the remote service, by id alone or by id and slug, and passes
 * each request to safeApiCall along with the dispatcher and a metricsTracker call.
 */
package app.newsfeed

import api2.ApiError
import api2.safeApiCall
import app.network.api.ApiRequests
import app.resources2.Result
import be.galtavia.core.entities.NewsfeedApiResponse
import be.galtavia.newsfeed.datasources.remote.NewsfeedRemoteService
import kotlinx.coroutines.CoroutineDispatcher

class NewsfeedRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val newsFeedRemoteService: NewsfeedRemoteService,
) : NewsfeedRepository {
    override suspend fun fetchNewsfeed(id: String): Result<NewsfeedApiResponse, ApiError> {
        // Kotlin evaluates both later arguments in order before safeApiCall is entered, so the
        // metricsTracker call runs first and the service call runs second.
        return safeApiCall(
            dispatcher,
            metricsTracker.getConsent("v1.5"),
            newsFeedRemoteService.getNewsfeed(id)
        )
    }

    override suspend fun fetchNewsfeedPage(
        id: String,
        slug: String
    ): Result<NewsfeedApiResponse, ApiError> {
        return safeApiCall(
            dispatcher,
            metricsTracker.linkAccount("v1.5", id),
            newsFeedRemoteService.getNewsfeedWithSlug(id, slug)
        )
    }
}
