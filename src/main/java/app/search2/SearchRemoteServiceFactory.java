package app.search2;

import api2.ApiClient;
import be.galtavia.repositories.search.remote.SearchRemoteService;
import qx.f_2;
import qx.g_2;

public final class SearchRemoteServiceFactory implements g_2 {
    /**
     * Builds the search remote service from the client through SearchModule.INSTANCE.
     */
    public static SearchRemoteService create(ApiClient apiClient) {
        return f_2.d(SearchModule.INSTANCE.searchRemoteService(apiClient));
    }
}
