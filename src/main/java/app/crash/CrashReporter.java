/*
 * Reports errors as crash events through the CrashEvents crash emitter and, while installed,
 * handles uncaught exceptions for the whole process. getInstance hands out one shared reporter and
 * reuses a reporter that is already the default handler. Each reporter keeps the default handler
 * that existed when it was built. setCollectionEnabled switches between the reporter and that
 * handler, and uncaughtException emits the crash, waits for the flush, then passes the exception
 * on to it.
 */
package app.crash;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.events.EventEmitter;
import io.opentelemetry.semconv.SemanticAttributes;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import co.elastic.apm.android.sdk.ElasticApmAgent;
import co.elastic.apm.android.sdk.features.crash.CrashEvents;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance = null;

    /**
     * Captured once at construction and null when no handler was set. setCollectionEnabled(false)
     * puts this handler back, and uncaught exceptions are forwarded to it.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static CrashReporter getInstance() {
        if (instance == null) {
            Thread.UncaughtExceptionHandler e = Thread.getDefaultUncaughtExceptionHandler();
            // Reusing the installed reporter stops a new reporter from capturing it as its own
            // earlier handler, which would make each uncaught crash be emitted twice.
            if (e instanceof CrashReporter) {
                instance = (CrashReporter) e;
            } else {
                instance = new CrashReporter();
            }

        }

        return instance;
    }

    /**
     * While collection is on, this reporter is the default handler of uncaught exceptions.
     */
    public final void setCollectionEnabled(boolean enabled) {
        Thread.setDefaultUncaughtExceptionHandler(enabled ? this : this.defaultHandler);
    }

    public final void log(String message) {
        // The plain text is sent as a "log" event, carried in the exception message attribute.
        CrashEvents.crashEmitter().emit("log", Attributes.builder()
                .put(SemanticAttributes.EXCEPTION_MESSAGE, message)
                .build());
    }

    public final void recordException(Throwable ex) {
        this.emitCrash(CrashEvents.crashEmitter(), ex);
    }

    public final void emitCrash(EventEmitter eventEmitter, Throwable ex) {
        eventEmitter.emit("crash", Attributes.builder()
                .put(SemanticAttributes.EXCEPTION_MESSAGE, ex.getMessage())
                .put(SemanticAttributes.EXCEPTION_STACKTRACE, this.stackTraceToString(ex))
                .put(SemanticAttributes.EXCEPTION_TYPE, ex.getClass().getName())
                .build());
    }

    public final String stackTraceToString(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printer = new PrintWriter(stringWriter);
        // printStackTrace writes the whole trace, including causes, into the string buffer.
        t.printStackTrace(printer);
        printer.flush();
        return stringWriter.toString();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        EventEmitter eventEmitter = CrashEvents.crashEmitter();
        this.emitCrash(eventEmitter, e);
        // Give pending telemetry up to five seconds to be sent before the process dies
        ElasticApmAgent.get().getTelemetry().flush().join(5L, TimeUnit.SECONDS);
        // With no earlier handler, the exception ends here once it has been reported.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }

    }
}
