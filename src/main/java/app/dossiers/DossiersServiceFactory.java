/*
 * Static provider that builds the DossiersRemoteService from an ApiClient through
 * DossiersFactory.Companion and rejects a null result with Dagger's precondition check.
 */
package app.dossiers;

import be.galtavia.dossiers.datasources.remote.DossiersRemoteService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DossiersServiceFactory implements Factory {
    public static DossiersRemoteService createService(api2.ApiClient client) {
        return Preconditions.checkNotNullFromProvides(DossiersFactory.Companion.provideService(client));
    }
}
