// Stand-in for the Gigya (SAP CDC) Android SDK: the callback of login and register calls.
package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Adds the two interruptions of a login: the account still lacks required data (pending
 * registration) or its e-mail is not verified yet (pending verification). Unless overridden, both
 * end as onError with the response's code and the response JSON as the error data.
 */
public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {

    /** The stand-in passes no resolver (null): the account is completed with accounts.setAccountInfo. */
    public void onPendingRegistration(GigyaApiResponse response, IPendingRegistrationResolver resolver) {
        onError(GigyaError.fromResponse(response));
    }

    /** regToken identifies the pending account for accounts.resendVerificationCode. */
    public void onPendingVerification(GigyaApiResponse response, String regToken) {
        onError(GigyaError.fromResponse(response));
    }
}
