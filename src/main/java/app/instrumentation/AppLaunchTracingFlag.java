/*
 * Instrumentation flag whose enabled state is fixed by the constructor argument and whose key is
 * "enable_app_launch_tracing".
 */
package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class AppLaunchTracingFlag extends co.elastic.apm.android.sdk.instrumentation.InstrumentationFlag {
    public AppLaunchTracingFlag(boolean z) {
        super(z);
    }

    @Override
    public String getKey() {
        return "enable_app_launch_tracing";
    }
}
