package be.galtavia.useraccount

import app.resources2.AppLog
import app.resources2.Result
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse
import be.galtavia.useraccount.gigya.entities.toErrorGigyaResponse
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import i10.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Turns Gigya's callback into a Result for a suspended caller. A continuation can be resumed only
 * once, so each request must end in exactly one of these callbacks; success may carry null.
 */
class GigyaCallbackWrapper<T>(private val continuation: Continuation<Result<T?, ErrorGigyaResponse>>) : GigyaCallback<T>() {

    override fun onError(e: GigyaError) {
        AppLog
        a_2.a.a("GigyaCallback onError=$e")
        a_2.a.a("GigyaCallback onError data=${e.data}")

        continuation.resume(Result.Failure(e.toErrorGigyaResponse()))
    }

    override fun onOperationCanceled() {
        AppLog
        a_2.a.a("GigyaCallback onOperationCanceled")

        continuation.resume(Result.Failure(ErrorGigyaResponse.OperationCanceled))
    }

    override fun onSuccess(response: T?) {
        AppLog
        a_2.a.a("GigyaCallback onSuccess=$response")

        continuation.resume(Result.Success(response))
    }
}
