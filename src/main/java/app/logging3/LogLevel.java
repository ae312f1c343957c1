package app.logging3;

/**
 * Log severity levels, from the most verbose to the most severe.
 */
public enum LogLevel {

    TRACE(0),

    DEBUG(1),

    INFO(2),

    WARN(3),

    ERROR(4);

    /**
     * Grows with severity, so levels compare numerically. It currently matches ordinal().
     */
    public final int value;

    LogLevel(int value) {
        this.value = value;
    }
}
