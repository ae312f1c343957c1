/*
 * Looks up tags remotely by a single id or a single slug. Each call is wrapped in safeApiCall with
 * the injected dispatcher and a runner from metricsTracker, so the outcome is a Result whose
 * failure is an ApiError.
 */
package app.tags

import api2.ApiError
import api2.safeApiCall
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
     * Sends the id with an empty slug list; the trailing arguments and the runner are the same as
     * in getTagBySlug.
     */
    override suspend fun getTagById(id: Long): Result<List<GetTagsApiResponse>, ApiError> {
        return safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getComments("v1.5"),
            call = tagsRemoteService.getTags(listOf(id), emptyList(), 1, 1)
        )
    }

    /**
     * Mirror of getTagById: an empty id list and a single slug.
     */
    override suspend fun getTagBySlug(slug: String): Result<List<GetTagsApiResponse>, ApiError> {
        return safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getComments("v1.5"),
            call = tagsRemoteService.getTags(emptyList(), listOf(slug), 1, 1)
        )
    }
}
