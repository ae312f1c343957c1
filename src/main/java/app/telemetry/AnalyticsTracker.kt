/*
 * Sends errors to a crash reporter, events to Firebase Analytics and timed traces to Firebase
 * Performance. Error and warning logs both go to the crash reporter, whose collection is turned on
 * at construction. Events get a device attribute before logging, and trackEvent builds their
 * bundle from a map that a block fills in. newTrace returns a runner that starts a trace, attaches
 * any given non-null attributes, runs the block, and stops the trace even if the block throws.
 */
package app.telemetry

import android.os.Bundle
import com.google.firebase.analytics.analytics
import app.coroutine.SuspendRunner
import app.crash.CrashReporter
import app.logging.ErrorLogger
import com.google.firebase.Firebase as FirebaseRoot
import com.google.firebase.perf.performance
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace

class AnalyticsTracker : ErrorLogger {
    private val crashlytics: CrashReporter = CrashReporter.getInstance()
    private val analytics: FirebaseAnalytics = FirebaseRoot.analytics

    init {
        crashlytics.setCollectionEnabled(true)
    }

    fun newTrace(
        traceId: String,
        version: String? = null,
        id: String? = null,
        slug: String? = null,
        articleId: String? = null,
        userId: String? = null,
        searchValue: String? = null,
    ): SuspendRunner =
        TraceMeasurement(
            traceId = traceId,
            version = version,
            id = id,
            slug = slug,
            articleId = articleId,
            userId = userId,
            searchValue = searchValue
        )

    override fun logError(message: String?, throwable: Throwable?) {
        if (message != null) crashlytics.log(message)
        if (throwable != null) crashlytics.recordException(throwable)
    }

    override fun logWarning(message: String?, throwable: Throwable?) = logError(message, throwable)

    fun logEvent(name: String, bundle: Bundle) {
        // Writes into the caller's bundle and replaces any device value already there.
        bundle.putString("device", "mobile")
        analytics.logEvent(name, bundle)
    }

    /**
     * Logs an event whose parameters the block fills in.
     */
    fun trackEvent(name: String, params: (MutableMap<String, String>) -> Unit) {
        val bundle = Bundle()
        // All parameters are strings; for example, a block that sets screen to home yields a
        // bundle with screen and device.
        mutableMapOf<String, String>().also(params).forEach { (key, value) -> bundle.putString(key, value) }
        logEvent(name, bundle)
    }

    class TraceMeasurement(
        traceId: String,
        private val version: String?,
        private val id: String?,
        private val slug: String?,
        private val articleId: String?,
        private val userId: String?,
        private val searchValue: String?,
    ) : SuspendRunner {
        /**
         * The trace is created once per instance, so repeated runs of the same instance reuse this
         * trace.
         */
        private val trace: Trace = FirebaseRoot.performance.newTrace(traceId)

        override suspend fun <Result : Any?> runSuspending(block: suspend () -> Result): Result =
            run {
                trace.start()

                try {
                    // Attributes are set after start and inside try, so a failure here still stops
                    // the trace.
                    putAttributes(trace)
                    block()
                } finally {
                    trace.stop()
                }
            }

        fun putAttributes(trace: Trace) {
            if (version != null) trace.putAttribute("version", version)
            if (id != null) trace.putAttribute("id", id)
            if (slug != null) trace.putAttribute("slug", slug)
            if (articleId != null) trace.putAttribute("article_id", articleId)
            if (userId != null) trace.putAttribute("user_id", userId)
            if (searchValue != null) trace.putAttribute("search_value", searchValue)
        }
    }
}
