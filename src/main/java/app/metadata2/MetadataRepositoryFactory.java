/*
 * Dagger factory helper whose static create builds a MetadataRepository and rejects a null result
 * through checkNotNullFromProvides.
 */
package app.metadata2;

import app.network.api.ApiRequests;
import be.galtavia.metadata.datasources.remote.MetadataRemoteService;
import metadata2.MetadataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MetadataRepositoryFactory implements Factory {
    public static MetadataRepository create(ApiRequests apiRequests, MetadataRemoteService remoteService) {
        // Static entry point; MetadataModule's companion builds the repository from both given
        // dependencies.
        return Preconditions.checkNotNullFromProvides(MetadataModule.Companion.createMetadataRepository(apiRequests, remoteService));
    }
}
