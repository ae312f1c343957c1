package app.metadata2;

import api2.ApiClient;
import be.galtavia.metadata.datasources.remote.MetadataRemoteService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MetadataRemoteServiceFactory implements Factory {
    /**
     * Builds the metadata remote service from the client through MetadataModule's companion.
     */
    public static MetadataRemoteService create(ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(MetadataModule.Companion.createMetadataRemoteService(apiClient));
    }
}
