/*
 * Dagger factory helper that builds the SearchRemoteService from an ApiClient through
 * SearchModule's companion and rejects a null result.
 */
package app.search2;

import api2.ApiClient;
import be.galtavia.repositories.search.remote.SearchRemoteService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SearchRemoteServiceFactory implements Factory {
    public static SearchRemoteService create(ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(SearchModule.Companion.createSearchRemoteService(apiClient));
    }
}
