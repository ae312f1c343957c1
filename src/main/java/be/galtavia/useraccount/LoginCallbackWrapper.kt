/*
 * Adapts a Gigya login callback to a suspended coroutine, resuming its continuation with a Result
 * that holds either the user account response or an ErrorGigyaResponse. Success passes the
 * response through unchanged, while plain errors and cancellation are handled as in
 * GigyaCallbackWrapper. The two interruption callbacks, pending registration and pending
 * verification, are also reported as failures, so the caller must recognise those cases from the
 * error value rather than from a separate success branch.
 */
package be.galtavia.useraccount

import app.resources2.AppLog
import app.resources2.Result
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponseMappersKt.toErrorGigyaResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponseMappersKt.toErrorGigyaResponsePendingRegistration
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponseMappersKt.toErrorGigyaResponsePendingVerification
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.network.GigyaError
import extensions.JsonSerializationException
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoginCallbackWrapper(private val continuation: Continuation<Result<UserAccountGigyaResponse, ErrorGigyaResponse>>) : GigyaLoginCallback<UserAccountGigyaResponse>() {

    override fun onSuccess(response: UserAccountGigyaResponse) {
        AppLog
        Timber.Forest.d("GigyaLoginCallback onSuccess=$response")

        continuation.resume(Result.Success(response))
    }

    override fun onError(e: GigyaError) {
        AppLog
        Timber.Forest.d("GigyaLoginCallback onError=$e")
        Timber.Forest.d("GigyaLoginCallback onError data=${e.data}")

        continuation.resume(Result.Failure(toErrorGigyaResponse(e)))
    }

    override fun onOperationCanceled() {
        AppLog
        Timber.Forest.d("GigyaLoginCallback onOperationCanceled")

        continuation.resume(Result.Failure(ErrorGigyaResponse.OperationCanceled))
    }

    /**
     * Declares JsonSerializationException for Java callers; the resolver argument plays no part in
     * the result.
     */
    @Throws(JsonSerializationException::class)
    override fun onPendingRegistration(response: GigyaApiResponse, resolver: IPendingRegistrationResolver?) {
        AppLog
        Timber.Forest.d("GigyaLoginCallback onPendingRegistration=${response.asJson()}")

        // The pending-registration response becomes a failure through its own mapper, apart from
        // the general toErrorGigyaResponse path.
        continuation.resume(Result.Failure(toErrorGigyaResponsePendingRegistration(response)))
    }

    override fun onPendingVerification(response: GigyaApiResponse, verification: String?) {
        AppLog
        Timber.Forest.d("GigyaLoginCallback onPendingVerification=${response.asJson()}")

        // The verification string, which may be null, is passed along with the response so the
        // mapper can use it in the failure.
        continuation.resume(Result.Failure(toErrorGigyaResponsePendingVerification(response, verification)))
    }
}
