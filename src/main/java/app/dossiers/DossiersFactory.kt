/*
 * Builds the dossier data layer: provideService creates the remote service from an ApiClient, and
 * provideRepository wraps that service in a DossierRepository exposed as a ProgramSource. The
 * class is abstract and both functions sit in its companion, so callers use them without an
 * instance.
 */
package app.dossiers

import be.galtavia.dossiers.datasources.remote.DossiersRemoteService
import api2.ApiClient
import app.network.api.ApiRequests
import app.programs.DossierRepository
import app.programs.ProgramSource
import kotlinx.coroutines.Dispatchers

abstract class DossiersFactory {
    companion object {
        /**
         * Each call returns a new repository that is bound to Dispatchers.IO.
         */
        fun provideRepository(
            dossiersRemoteService: DossiersRemoteService,
            metricsTracker: ApiRequests
        ): ProgramSource = DossierRepository(
            dispatcher = Dispatchers.IO,
            metricsTracker = metricsTracker,
            dossiersRemoteService = dossiersRemoteService
        )

        fun provideService(httpClient: ApiClient): DossiersRemoteService =
            httpClient.createService(DossiersRemoteService::class)
    }
}
