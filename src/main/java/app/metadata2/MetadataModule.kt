/*
 * Factory functions for metadata wiring: the ApiClient builds the remote service from its
 * interface class. That service is then handed, together with the request tracker, to a repository
 * whose work runs on the IO dispatcher.
 */
package app.metadata2

import api2.ApiClient
import app.network.api.ApiRequests
import be.galtavia.metadata.datasources.remote.MetadataRemoteService
import kotlinx.coroutines.Dispatchers
import metadata2.MetadataRepository
import metadata2.MetadataRepositoryImpl

abstract class MetadataModule {

    companion object {
        fun createMetadataRepository(
            metricsTracker: ApiRequests,
            metadataRemoteService: MetadataRemoteService,
        ): MetadataRepository {
            return MetadataRepositoryImpl(
                dispatcher = Dispatchers.IO,
                metricsTracker = metricsTracker,
                metadataRemoteService = metadataRemoteService,
            )
        }

        fun createMetadataRemoteService(httpClient: ApiClient): MetadataRemoteService {
            // The service instance comes entirely from the client's createService for the given
            // interface.
            return httpClient.createService(MetadataRemoteService::class)
        }
    }
}
