package app.logging3;

import vg.c_2;
import vg.d_2;

/**
 * Logging interface of the app.
 */
public interface Logger {

    /**
     * {@code true} if messages are currently enabled
     */
    boolean isEnabled();

    /**
     * The level that this logger is currently enabled for.
     */
    LogLevel getLevel();

    /**
     * Returns a new instance on every call, built with the flag false and the TRACE level.
     */
    static Logger disabled() {
        return new d_2(false, LogLevel.TRACE);
    }

    static Logger getDefault() {
        return c_2.d();
    }
}
