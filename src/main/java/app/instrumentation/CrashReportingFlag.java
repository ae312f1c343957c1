package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class CrashReportingFlag extends fh.b_2 {
    public CrashReportingFlag(boolean z) {
        super(z);
    }

    @Override
    public String g() {
        // Fixed key for crash reporting; the boolean goes unchanged to the base.
        return "enable_crash_reporting";
    }
}
