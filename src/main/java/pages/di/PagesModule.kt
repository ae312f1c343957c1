/*
 * Builds the pages remote service from the shared API client with Moshi conversion, then wraps it
 * in a repository that runs on the IO dispatcher. The repository needs the service, so
 * providePagesRemoteService must run first.
 */
package pages.di

import be.galtavia.pages.datasources.remote.PagesRemoteService
import network.json.ConverterType
import api2.ApiClient
import app.network.api.ApiRequests
import pages2.PageRepository
import pages2.PagesRepositoryImpl
import kotlinx.coroutines.Dispatchers

class PagesModule {
    /**
     * Moshi is named here, while the tags service gets no converter type.
     */
    fun providePagesRemoteService(httpClient: ApiClient): PagesRemoteService =
        httpClient.createService(PagesRemoteService::class, ConverterType.Moshi)

    /**
     * The metricsTracker argument is the ApiRequests passed on unchanged.
     */
    fun providePagesRepository(
        metricsTracker: ApiRequests,
        pagesRemoteService: PagesRemoteService
    ): PageRepository = PagesRepositoryImpl(
        dispatcher = Dispatchers.IO,
        metricsTracker = metricsTracker,
        pagesRemoteService = pagesRemoteService
    )
}
