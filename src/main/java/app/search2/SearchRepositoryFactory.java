package app.search2;

import app.network.api.ApiRequests;
import be.galtavia.repositories.search.remote.SearchRemoteService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import searchdata.SearchRepository;

public abstract class SearchRepositoryFactory implements Factory {
    /**
     * Builds the search repository from the requests and remote service through
     * SearchModule.INSTANCE.
     */
    public static SearchRepository create(ApiRequests apiRequests, SearchRemoteService remoteService) {
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.searchRepository(apiRequests, remoteService));
    }
}
