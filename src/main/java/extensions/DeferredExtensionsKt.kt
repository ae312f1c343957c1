/*
 * Awaits a Deferred and turns any failure except cancellation into a logged null, so a null result
 * can also mean the Deferred failed.
 */
package extensions

import app.resources2.AppLog
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

suspend inline fun <T> Deferred<T>.awaitOrNull(): T? {
    return try {
        await()
    } catch (e: Exception) {
        if (e is CancellationException) {
            // Let cancellation propagate instead of swallowing it
            throw e
        }

        AppLog.d(e) { "Unable to get deferred value" }
        null
    }
}
