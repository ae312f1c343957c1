package ki;

/**
 * A source of the current time in milliseconds; the default reads the system clock.
 */
public interface Clock {
    long now();

    static Clock getDefault() {
        return System::currentTimeMillis;
    }
}
