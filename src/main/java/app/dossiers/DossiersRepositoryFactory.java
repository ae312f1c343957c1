package app.dossiers;

import be.galtavia.dossiers.datasources.remote.DossiersRemoteService;

import app.programs.ProgramSource;
import app.network.api.ApiRequests;
import qx.f_2;
import qx.g_2;

public final class DossiersRepositoryFactory implements g_2 {
    /**
     * Each call delegates to DossiersFactory.Companion with the given service and request API.
     */
    public static ProgramSource createRepository(DossiersRemoteService service, ApiRequests apiRequests) {
        return f_2.d(DossiersFactory.Companion.provideRepository(service, apiRequests));
    }
}
