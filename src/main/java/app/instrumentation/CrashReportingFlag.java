/*
 * Instrumentation flag whose enabled state is fixed by the constructor argument and whose key is
 * "enable_crash_reporting".
 */
package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class CrashReportingFlag extends co.elastic.apm.android.sdk.instrumentation.InstrumentationFlag {
    public CrashReportingFlag(boolean z) {
        super(z);
    }

    @Override
    public String getKey() {
        return "enable_crash_reporting";
    }
}
