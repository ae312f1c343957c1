package app.instrumentation;

import co.elastic.apm.compile.processor.annotations.AutoInstrumentation;

@AutoInstrumentation
public final class ScreenRenderingFlag extends fh.b_2 {
    public ScreenRenderingFlag(boolean z) {
        super(z);
    }

    @Override
    public String g() {
        // Fixed key for screen rendering; the boolean goes unchanged to the base.
        return "enable_screen_rendering";
    }
}
