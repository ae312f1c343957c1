package newsfeed

import api2.ApiClient
import app.network.api.ApiRequests
import app.newsfeed.NewsfeedRepository
import app.newsfeed.NewsfeedRepositoryImpl
import be.galtavia.newsfeed.datasources.remote.NewsfeedRemoteService
import kotlinx.coroutines.Dispatchers

abstract class NewsfeedFactory {

    companion object {

        fun createRepository(
            metricsTracker: ApiRequests,
            newsFeedRemoteService: NewsfeedRemoteService
        ): NewsfeedRepository {
            // Each call builds a new repository. Its dispatcher comes from Dispatchers.IO rather than a
            // parameter, so callers cannot supply their own.
            return NewsfeedRepositoryImpl(
                dispatcher = Dispatchers.IO,
                metricsTracker = metricsTracker,
                newsFeedRemoteService = newsFeedRemoteService
            )
        }

        /**
         * The service comes from the supplied ApiClient rather than being built here.
         */
        fun createNewsfeedRemoteService(
            httpClient: ApiClient
        ): NewsfeedRemoteService {
            return httpClient
                .createService(NewsfeedRemoteService::class)
        }
    }
}
