/*
 * Builds the tags remote service from the shared API client and wraps it in a repository on the IO
 * dispatcher, exposed as a remote data source.
 */
package tags.di

import be.galtavia.tags.datasources.remote.TagsRemoteService
import api2.ApiClient
import app.network.api.ApiRequests
import app.tags.TagsRemoteDataSource
import app.tags.TagsRepositoryImpl
import kotlinx.coroutines.Dispatchers

abstract class TagsModule {
    companion object {
        /**
         * After the named dispatcher, metricsTracker and tagsRemoteService are passed by position,
         * so their order must match the constructor.
         */
        fun provideTagsRepository(
            metricsTracker: ApiRequests,
            tagsRemoteService: TagsRemoteService
        ): TagsRemoteDataSource = TagsRepositoryImpl(
            dispatcher = Dispatchers.IO,
            metricsTracker, tagsRemoteService
        )

        fun provideTagsRemoteService(
            httpClient: ApiClient
        ): TagsRemoteService = httpClient.createService(TagsRemoteService::class)
    }
}
