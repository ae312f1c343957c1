package app.tags

import api2.ApiError
import api2.SafeApiCall
import app.network.api.ApiRequests
import app.resources2.Result
import be.galtavia.tags.datasources.remote.TagsRemoteService
import kotlinx.coroutines.CoroutineDispatcher
import tags2.GetTagsApiResponse

internal class TagsRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val tagsRemoteService: TagsRemoteService
) : TagsRemoteDataSource {
    /**
     * Looks up by id only, with the slug list left empty. Both arguments to safeApiCall are
     * evaluated here, before safeApiCall itself runs.
     */
    override suspend fun getTagsById(id: Long): Result<List<GetTagsApiResponse>, ApiError> {
        return SafeApiCall.safeApiCall(
            coroutineDispatcher = dispatcher,
            request = metricsTracker.getComments(apiVersion = "v1.5"),
            apiFunction = tagsRemoteService.getTags(listOf(id), emptyList(), 1, 1)
        )
    }

    /**
     * Same lookup keyed by slug instead, with the id list left empty.
     */
    override suspend fun getTagsBySlug(slug: String): Result<List<GetTagsApiResponse>, ApiError> {
        return SafeApiCall.safeApiCall(
            coroutineDispatcher = dispatcher,
            request = metricsTracker.getComments(apiVersion = "v1.5"),
            apiFunction = tagsRemoteService.getTags(emptyList(), listOf(slug), 1, 1)
        )
    }
}
