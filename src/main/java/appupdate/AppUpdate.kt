/*
 * Bridges Play Core's callback-based task API into coroutines. requestAppUpdateInfo suspends on
 * the manager's appUpdateInfo task through await. await resumes the caller with the task's result,
 * rethrows its failure, or cancels the coroutine when the task is canceled.
 */
package appupdate

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun requestAppUpdateInfo(
    appUpdateManager: AppUpdateManager
): AppUpdateInfo = appUpdateManager.appUpdateInfo.await()

/**
 * onCanceled runs whenever the waiting continuation is cancelled, including the cont.cancel()
 * calls below that mirror a canceled task.
 */
internal suspend fun <T : Any> Task<T>.await(
    onCanceled: () -> Unit = {}
): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { onCanceled.invoke() }

    // A task that has already finished is answered at once from its state, without registering
    // listeners.
    if (isComplete) {
        if (isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            cont.resume(result as T)
        } else if (isCanceled) {
            // Cancelling the continuation makes the caller see a CancellationException rather than
            // a result.
            cont.cancel()
        } else {
            // A finished task that neither succeeded nor was canceled is treated as failed, and
            // its exception is rethrown to the caller.
            cont.resumeWithException(exception!!)
        }
    } else {
        addOnSuccessListener {
            cont.resume(it)
        }

        addOnFailureListener { exception ->
            cont.resumeWithException(exception)
        }

        addOnCanceledListener {
            cont.cancel()
        }
    }
}
