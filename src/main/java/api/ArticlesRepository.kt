package api

import articles.ArticlesPage
import be.galtavia.articles.datasources.remote.ArticlesRemoteService
import core.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.network.api.ApiRequests
import safecall.ApiError
import safecall.safeApiCall

/**
 * Every fetch is recorded by the metrics tracker under the "v1.5" key. Any failure comes back as
 * the ApiError side of Result.
 */
class ArticlesRepository(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val articlesRemoteService: ArticlesRemoteService
) : ContentApi {
    override suspend fun fetchContent(
        page: Int,
        section: String,
        sort: String,
        order: String,
        tag: String,
        typeToExclude: List<Long?>?,
        customTypeToExcludes: List<String?>?
    ): Result<ArticlesPage, ApiError> = safeApiCall(
        dispatcher = dispatcher,
        metricsData = metricsTracker.getAttachments("v1.5"),
        apiRequest = articlesRemoteService.getLatestArticlesPage(page, section, sort, order, tag, typeToExclude, customTypeToExcludes)
    )
}
