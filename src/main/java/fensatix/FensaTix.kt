/*
 * Records objects tied to caught throwables and, when the Facebook SDK auto-logs app events,
 * passes each throwable to its exception analyzer and saves it as crash-shield instrument data.
 * Nothing happens until enable() has been called once. After recording, report hands the throwable
 * to postRethrow, which returns at once because isRethrowEnabled gives false, so the main-thread
 * Runnable is not posted.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData

object FensaTix {
    /**
     * Backed by a WeakHashMap, so an entry drops out once its object is no longer reachable
     * elsewhere and is garbage-collected.
     */
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private var enabled = false

    // Rethrowing on the main thread is always switched off.
    @JvmStatic
    fun isRethrowEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        if (!enabled) return
        // The object is recorded even when e is null or app event logging is off.
        reportedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        postRethrow(e)
    }

    @JvmStatic
    fun postRethrow(throwable: Throwable?) {
        if (!isRethrowEnabled()) {
            return
        }
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // The Runnable checks whether it has already reported itself, so a throwable
                // raised and reported from inside run is not rethrown again.
                if (isReported(this)) {
                    return
                }
                try {
                    throw RuntimeException(throwable)
                } catch (e: Throwable) {
                    report(e, this)
                }
            }
        })
    }
}
