/*
 * Implements ContentApi by passing a paged article query to the remote service. The result goes
 * through safeApiCall with the injected dispatcher and the metrics value, which yields a Result
 * holding either a paged article list or an ApiError.
 */
package api

import app.network.model.ArticleApiResponse
import be.galtavia.client.service.response.PagedListResponse
import be.galtavia.articles.datasources.remote.ArticlesRemoteService
import app.resources2.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.network.api.ApiRequests
import api2.ApiError
import api2.safeApiCall

class ArticlesRepository(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val articlesRemoteService: ArticlesRemoteService
) : ContentApi {
    /**
     * All seven query arguments, nulls included, are forwarded unchanged and in the same order.
     */
    override suspend fun fetchContent(
        page: Int,
        section: String?,
        sort: String?,
        order: String?,
        tag: String?,
        typeToExclude: List<Long?>?,
        customTypeToExcludes: List<String?>?
    ): Result<PagedListResponse<ArticleApiResponse>, ApiError> = safeApiCall(
        dispatcher,
        metricsTracker.getAttachments("v1.5"),
        articlesRemoteService.getLatestArticlesPage(page, section, sort, order, tag, typeToExclude, customTypeToExcludes)
    )
}
