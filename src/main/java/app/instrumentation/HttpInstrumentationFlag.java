/*
 * Instrumentation flag whose enabled state is fixed by the constructor argument and whose key is
 * "enable_http_instrumentation".
 */
package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class HttpInstrumentationFlag extends co.elastic.apm.android.sdk.instrumentation.InstrumentationFlag {
    public HttpInstrumentationFlag(boolean z) {
        super(z);
    }

    @Override
    public String getKey() {
        return "enable_http_instrumentation";
    }
}
