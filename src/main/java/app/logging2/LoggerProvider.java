package app.logging2;

import o00.c_2;
import q00.g_2;

public abstract class LoggerProvider implements o00.a_2 {

    public static class NoOpLoggerProvider extends LoggerProvider {
        @Override
        public c_2 a(String str) {
            return g_2.b;
        }
    }

    public c_2 getLogger() {
        return a(getName());
    }

    /**
     * Name used by getLogger, and subclasses can override it.
     */
    public String getName() {
        return "ELASTIC_AGENT";
    }
}
