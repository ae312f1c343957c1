/*
 * Deletes a user account by handing two requests built from the same signature to safeApiCall,
 * which runs on the injected dispatcher. The method passes the caller's continuation straight
 * through, so its return value is whatever safeApiCall returns under Kotlin's suspend-call
 * convention.
 */
package be.galtavia.useraccount.datasources.userdelete;

import api2.ApiError;

import api2.SafeApiCallKt;

import app.network.api.ApiRequests;

import app.resources2.Result;

import be.galtavia.client.service.user.UserService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteAccountDataSourceImpl implements DeleteAccountDataSource {

    private final CoroutineDispatcher dispatcher;
    private final ApiRequests apiMetricsTracker;
    private final UserService userService;

    public DeleteAccountDataSourceImpl(
            CoroutineDispatcher dispatcher,
            ApiRequests apiMetricsTracker,
            UserService userService
    ) {
        this.dispatcher = dispatcher;
        this.apiMetricsTracker = apiMetricsTracker;
        this.userService = userService;
    }

    @Override
    public Object deleteUser(
            String signature,
            Continuation<? super Result<Unit, ApiError>> $completion
    ) {

        // Both argument expressions are evaluated here, before safeApiCall runs: the tracker call
        // tagged "v1" and the user-service delete call. The raw Continuation cast drops the
        // generic bound so the continuation fits safeApiCall's parameter.
        return SafeApiCallKt.safeApiCall(
                dispatcher,
                apiMetricsTracker.updateDossier("v1", signature),
                userService.deleteUser(signature),
                (Continuation) $completion
        );
    }
}
