package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class HttpInstrumentationFlag extends fh.b_2 {
    public HttpInstrumentationFlag(boolean z) {
        super(z);
    }

    @Override
    public String g() {
        // Fixed key for HTTP instrumentation; the boolean goes unchanged to the base.
        return "enable_http_instrumentation";
    }
}
