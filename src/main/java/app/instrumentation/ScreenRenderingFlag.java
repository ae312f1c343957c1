/*
 * Instrumentation flag whose enabled state is fixed by the constructor argument and whose key is
 * "enable_screen_rendering".
 */
package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class ScreenRenderingFlag extends co.elastic.apm.android.sdk.instrumentation.InstrumentationFlag {
    public ScreenRenderingFlag(boolean z) {
        super(z);
    }

    @Override
    public String getKey() {
        return "enable_screen_rendering";
    }
}
