// Stand-in for the Gigya (SAP CDC) Android SDK: the result callback of an SDK call.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

/**
 * Receives the outcome of one call: exactly one of onSuccess, onError or onOperationCanceled.
 * Written in Java so that callers may override with nullable or non-null parameter types.
 */
public abstract class GigyaCallback<T> {

    public abstract void onSuccess(T obj);

    public abstract void onError(GigyaError error);

    /** A cancelled call ends as an error unless the subclass handles it. */
    public void onOperationCanceled() {
        onError(GigyaError.operationCanceled());
    }
}
