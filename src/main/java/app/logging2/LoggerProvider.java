/*
 * Base SLF4J logger factory whose no-argument getLogger uses the fixed name from getName; the
 * nested provider returns SLF4J's no-op logger for any name.
 */
package app.logging2;

import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public abstract class LoggerProvider implements org.slf4j.ILoggerFactory {

    public static class NoOpLoggerProvider extends LoggerProvider {
        @Override
        public Logger getLogger(String str) {
            return NOPLogger.NOP_LOGGER;
        }
    }

    public Logger getLogger() {
        return getLogger(getName());
    }

    public String getName() {
        return "ELASTIC_AGENT";
    }
}
