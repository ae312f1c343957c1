/*
 * Checks that CrashReporter, given an uncaught exception, emits a single crash event that holds
 * the exception type, message and stack trace. The event is flushed so that nothing stays pending,
 * and the same throwable is then passed to the earlier default handler.
 */
package app.crash

import co.elastic.apm.android.sdk.ElasticApmAgent
import io.opentelemetry.semconv.SemanticAttributes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    /**
     * Captured when the test instance is built, so that the After step can restore the handler
     * this test replaces.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        ElasticApmAgent.get().telemetry.clear()
    }

    @Test
    fun crashIsEmittedFlushedAndForwarded() {
        var forwarded: Throwable? = null
        // Installed before CrashReporter is built; the last assertion expects the crash to arrive
        // in this lambda.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> forwarded = e }
        ElasticApmAgent.get().telemetry.clear()
        val crash = IllegalStateException("boom")

        CrashReporter().uncaughtException(Thread.currentThread(), crash)

        val events = ElasticApmAgent.get().telemetry.flushed
        assertEquals(listOf("crash"), events.map { it.name })
        val attributes = events[0].attributes
        assertEquals("java.lang.IllegalStateException", attributes.get(SemanticAttributes.EXCEPTION_TYPE))
        assertEquals("boom", attributes.get(SemanticAttributes.EXCEPTION_MESSAGE))
        // The exception was created inside this test method, so its stack trace names this class.
        assertTrue(attributes.get(SemanticAttributes.EXCEPTION_STACKTRACE)!!.contains("CrashReporterTest"))
        assertTrue(ElasticApmAgent.get().telemetry.pending.isEmpty())
        assertSame(crash, forwarded)
    }
}
