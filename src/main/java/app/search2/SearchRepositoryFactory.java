package app.search2;

import app.network.api.ApiRequests;
import be.galtavia.repositories.search.remote.SearchRemoteService;
import qx.f_2;
import qx.g_2;
import searchdata.SearchRepository;

public final class SearchRepositoryFactory implements g_2 {
    /**
     * Builds the search repository from the requests and remote service through
     * SearchModule.INSTANCE.
     */
    public static SearchRepository create(ApiRequests apiRequests, SearchRemoteService remoteService) {
        return f_2.d(SearchModule.INSTANCE.searchRepository(apiRequests, remoteService));
    }
}
