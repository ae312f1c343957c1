package app.metadata2;

import app.network.api.ApiRequests;
import be.galtavia.metadata.datasources.remote.MetadataRemoteService;
import metadata2.MetadataRepository;
import qx.f_2;
import qx.g_2;

public final class MetadataRepositoryFactory implements g_2 {
    public static MetadataRepository create(ApiRequests apiRequests, MetadataRemoteService remoteService) {
        // Static entry point; MetadataModule.factory builds the repository from both given
        // dependencies.
        return f_2.d(MetadataModule.factory.metadataRepository(apiRequests, remoteService));
    }
}
