/*
 * Dagger factory helper that builds the search repository, typed as SearchApi, from the API
 * requests and the remote service through SearchModule's companion, rejecting a null result.
 */
package app.search2;

import app.network.api.ApiRequests;
import be.galtavia.repositories.search.remote.SearchRemoteService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import search2.SearchApi;

public abstract class SearchRepositoryFactory implements Factory {
    public static SearchApi create(ApiRequests apiRequests, SearchRemoteService remoteService) {
        return Preconditions.checkNotNullFromProvides(SearchModule.Companion.createSearchRepository(apiRequests, remoteService));
    }
}
