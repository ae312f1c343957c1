/*
 * Bridges the callback-based Gigya SDK to coroutines: the wrapper holds the continuation of a
 * suspended call and resumes it with a Result when the SDK reports back.
 */
package be.galtavia.useraccount

import app.resources2.AppLog
import app.resources2.Result
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponseMappersKt.toErrorGigyaResponse
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GigyaCallbackWrapper<T>(private val continuation: Continuation<Result<T, ErrorGigyaResponse>>) : GigyaCallback<T>() {

    override fun onError(e: GigyaError) {
        AppLog
        Timber.Forest.d("GigyaCallback onError=$e")
        Timber.Forest.d("GigyaCallback onError data=${e.data}")

        // The SDK error is converted by toErrorGigyaResponse so the failure carries an
        // ErrorGigyaResponse, matching the continuation's error type.
        continuation.resume(Result.Failure(toErrorGigyaResponse(e)))
    }

    override fun onOperationCanceled() {
        AppLog
        Timber.Forest.d("GigyaCallback onOperationCanceled")

        // Cancellation comes with no error object, so it is reported as the fixed
        // OperationCanceled failure.
        continuation.resume(Result.Failure(ErrorGigyaResponse.OperationCanceled))
    }

    override fun onSuccess(response: T) {
        AppLog
        Timber.Forest.d("GigyaCallback onSuccess=$response")

        continuation.resume(Result.Success(response))
    }
}
