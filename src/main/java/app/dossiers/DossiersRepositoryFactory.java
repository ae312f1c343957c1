/*
 * Dagger-style static provider that builds the dossier ProgramSource from the remote dossier
 * service and the API request interface, delegating to DossiersFactory.Companion.
 */
package app.dossiers;

import be.galtavia.dossiers.datasources.remote.DossiersRemoteService;

import app.programs.ProgramSource;
import app.network.api.ApiRequests;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DossiersRepositoryFactory implements Factory {
    public static ProgramSource createRepository(DossiersRemoteService service, ApiRequests apiRequests) {
        // checkNotNullFromProvides throws instead of handing a null repository to the graph.
        return Preconditions.checkNotNullFromProvides(DossiersFactory.Companion.provideRepository(service, apiRequests));
    }
}
