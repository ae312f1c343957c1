/*
 * Supplies DeleteAccountDataSourceImpl instances to Dagger from three injected providers. create
 * wraps the providers into a factory. get resolves every provider on each call and passes the
 * values to newInstance, which is also usable directly when the dependencies are already at hand.
 */
package be.galtavia.useraccount.datasources.userdelete;

import app.network.api.ApiRequests;

import be.galtavia.client.service.user.UserService;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class DeleteAccountDataSourceImpl_Factory implements Factory {

    /**
     * Each provider is read only inside get, not when the factory is built, so the dependencies
     * are resolved lazily.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<ApiRequests> apiMetricsTrackerProvider;
    private final Provider<UserService> userServiceProvider;

    public DeleteAccountDataSourceImpl_Factory(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<ApiRequests> apiMetricsTrackerProvider,
            Provider<UserService> userServiceProvider
    ) {
        this.dispatcherProvider = dispatcherProvider;
        this.apiMetricsTrackerProvider = apiMetricsTrackerProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public DeleteAccountDataSourceImpl get() {
        // The providers are read in the constructor's parameter order: dispatcher, tracker, then
        // user service. newInstance always calls the constructor, so every get call returns a new
        // object.
        return newInstance(
                dispatcherProvider.get(),
                apiMetricsTrackerProvider.get(),
                userServiceProvider.get()
        );
    }

    public static DeleteAccountDataSourceImpl_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<ApiRequests> apiMetricsTrackerProvider,
            Provider<UserService> userServiceProvider
    ) {
        return new DeleteAccountDataSourceImpl_Factory(
                dispatcherProvider,
                apiMetricsTrackerProvider,
                userServiceProvider
        );
    }

    /**
     * Bypasses the providers entirely; whatever values are passed in go to the constructor as they
     * are.
     */
    public static DeleteAccountDataSourceImpl newInstance(
            CoroutineDispatcher dispatcher,
            ApiRequests apiMetricsTracker,
            UserService userService
    ) {
        return new DeleteAccountDataSourceImpl(dispatcher, apiMetricsTracker, userService);
    }
}
