/*
 * Two instances exist for each handler. The default one always posts, and its immediate twin runs
 * a task in place when called on the handler's own looper.
 */
package dispatch.main

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Main-thread dispatcher that posts its tasks to [handler]. Its [immediate] form runs a task in
 * place when already on the handler's looper.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal class HandlerContext private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : MainDispatcher() {
    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * Built once. On the immediate instance this is the instance itself, so immediate.immediate
     * ends there.
     */
    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A refused post (looper quit) hands the task to the IO dispatcher so it still runs.
        if (!handler.post(block)) Dispatchers.IO.dispatch(context, block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // resumeUndispatched resumes the coroutine directly on the handler thread, without a
        // second dispatch.
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // The delay is capped at Long.MAX_VALUE / 2 so that adding it to the handler's uptime
        // clock cannot overflow.
        if (handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))) {
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            Dispatchers.IO.dispatch(continuation.context, block)
        }
    }

    override fun toString(): String =
        (name ?: handler.toString()).let { if (invokeImmediately) "$it.immediate" else it }

    /**
     * name plays no part in equality, so two contexts on one handler with different names are
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is HandlerContext && other.handler == handler && other.invokeImmediately == invokeImmediately

    override fun hashCode(): Int = System.identityHashCode(handler) xor if (invokeImmediately) 1231 else 1237
}
