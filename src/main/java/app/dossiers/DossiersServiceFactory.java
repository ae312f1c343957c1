package app.dossiers;

import be.galtavia.dossiers.datasources.remote.DossiersRemoteService;

import qx.f_2;
import qx.g_2;

public final class DossiersServiceFactory implements g_2 {
    /**
     * Each call asks DossiersFactory.Companion for a service built on the given client.
     */
    public static DossiersRemoteService createService(v8.c_2 client) {
        return f_2.d(DossiersFactory.Companion.provideService(client));
    }
}
