package app.metadata2;

import api2.ApiClient;
import be.galtavia.metadata.datasources.remote.MetadataRemoteService;
import qx.f_2;
import qx.g_2;

public final class MetadataRemoteServiceFactory implements g_2 {
    /**
     * Builds the metadata remote service from the client through MetadataModule.factory.
     */
    public static MetadataRemoteService create(ApiClient apiClient) {
        return f_2.d(MetadataModule.factory.metadataRemoteService(apiClient));
    }
}
