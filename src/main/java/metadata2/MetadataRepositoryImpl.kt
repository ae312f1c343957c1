package metadata2

import api2.ApiError
import api2.safeApiCall
import app.network.api.ApiRequests
import app.network.model.MetadataApiResponse
import app.resources2.Result
import be.galtavia.metadata.datasources.remote.MetadataRemoteService
import kotlinx.coroutines.CoroutineDispatcher

class MetadataRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val metadataRemoteService: MetadataRemoteService
) : MetadataRepository {

    /**
     * The request runs through safeApiCall on the injected dispatcher and is pinned to API version
     * v1.5; callers get a Result holding either the response or an ApiError.
     */
    override suspend fun fetchMetadata(articleId: String): Result<MetadataApiResponse, ApiError> {
        return safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getUserProfile("v1.5"),
            call = metadataRemoteService.getMetadata(articleId)
        )
    }
}
