/*
 * Builds the search stack by hand: createSearchRemoteService makes a Moshi-backed
 * SearchRemoteService from the ApiClient, and createSearchRepository wraps that service and the
 * ApiRequests tracker in a SearchRepositoryImpl, so the service must be created first.
 */
package app.search2

import api2.ApiClient
import app.network.api.ApiRequests
import be.galtavia.repositories.search.remote.SearchRemoteService
import network.json.ConverterType
import search2.SearchRepositoryImpl
import kotlinx.coroutines.Dispatchers

internal abstract class SearchModule{
    companion object {
        fun createSearchRemoteService(httpClient: ApiClient): SearchRemoteService {
            return httpClient.createService(SearchRemoteService::class, ConverterType.Moshi)
        }

        fun createSearchRepository(
            metricsTracker: ApiRequests,
            searchRemoteService: SearchRemoteService
        ): SearchRepositoryImpl {
            // The repository gets Dispatchers.IO as its first argument, ahead of the tracker and
            // the remote service.
            return SearchRepositoryImpl(
                Dispatchers.IO,
                metricsTracker,
                searchRemoteService
            )
        }
    }
}
