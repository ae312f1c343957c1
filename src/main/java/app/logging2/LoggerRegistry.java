/*
 * Static holder for the logger provider: it starts as the no-op provider, only the first
 * setProvider call replaces it, and later calls are ignored.
 */
package app.logging2;

import org.slf4j.Logger;

public class LoggerRegistry {
    public static boolean initialized = false;
    public static LoggerProvider provider = new LoggerProvider.NoOpLoggerProvider();

    public static Logger getLogger() {
        return provider.getLogger();
    }

    public static synchronized void setProvider(LoggerProvider loggerProvider) {
        if (initialized) {
            return;
        }
        provider = loggerProvider;
        initialized = true;
    }
}
