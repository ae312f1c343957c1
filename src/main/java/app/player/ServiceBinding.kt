package app.player

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Binds [context] to [serviceClass] and executes [block] with the returned IBinder.
 *
 * @param context The [Context] used to bind and unbind the service
 * @param serviceClass The Service class to bind
 * @return A boolean whether the service has been retrieved or not
 */
suspend inline fun <B : IBinder> withBoundService(
        context: Context,
        serviceClass: Class<out Service>,
        crossinline block: (B) -> Unit
): Boolean {
    // Suspends until the service connects or the bind is refused, and reports which happened. The
    // connection is released once the block has run.
    return suspendCoroutine { continuation ->
        val intent = Intent(context, serviceClass)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast is unchecked, so B must match the binder type that the service returns.
                @Suppress("UNCHECKED_CAST")
                block(service as B)

                // Unbind before resuming so the binding never outlives this call.
                context.unbindService(this)
                continuation.resume(true)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                context.unbindService(this)
                continuation.resume(true)
            }
        }

        // A refused bind delivers no callback, so resume here or the caller would suspend forever.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)) {
            continuation.resume(false)
        }
    }
}
