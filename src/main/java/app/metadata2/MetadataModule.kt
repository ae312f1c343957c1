package app.metadata2

import api2.ApiClient
import be.galtavia.metadata.datasources.remote.MetadataRemoteService
import kotlinx.coroutines.Dispatchers

abstract class MetadataModule {

    companion object {
        fun createMetadataRepository(
            metricsTracker: ApiMetricsTracker,
            metadataRemoteService: MetadataRemoteService,
        ): MetadataRepository {
            // Repository work is dispatched on Dispatchers.IO.
            return MetadataRepositoryImpl(
                dispatcher = Dispatchers.IO,
                trackMetrics = metricsTracker,
                metadataRemoteService = metadataRemoteService,
            )
        }

        fun createMetadataRemoteService(httpClient: ApiClient): MetadataRemoteService {
            // The ApiClient creates the MetadataRemoteService implementation from the interface
            // type.
            return httpClient.createService(MetadataRemoteService::class)
        }
    }
}
