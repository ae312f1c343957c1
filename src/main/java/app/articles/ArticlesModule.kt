/*
 * Builds the articles data layer: createRemoteService has an ApiClient create an
 * ArticlesRemoteService, and createRepository wraps that service and an ApiRequests tracker in an
 * ArticlesRepository typed as ContentApi.
 */
package app.articles

import api.ArticlesRepository
import api.ContentApi
import api2.ApiClient
import app.network.api.ApiRequests
import be.galtavia.articles.datasources.remote.ArticlesRemoteService
import kotlinx.coroutines.Dispatchers

internal abstract class ArticlesModule {

    companion object {

        /**
         * The repository is handed Dispatchers.IO as its dispatcher.
         */
        fun createRepository(
            metricsTracker: ApiRequests,
            articlesRemoteService: ArticlesRemoteService,
        ): ContentApi =
            ArticlesRepository(
                dispatcher = Dispatchers.IO,
                metricsTracker = metricsTracker,
                articlesRemoteService = articlesRemoteService
            )

        fun createRemoteService(
            httpClient: ApiClient
        ): ArticlesRemoteService = httpClient.createService(ArticlesRemoteService::class)
    }
}
