package schedule;

/**
 * The schedule of the disk buffer's exports: one export every given number of milliseconds.
 */
public final class ScheduleHandler {
    public final long intervalMillis;

    private ScheduleHandler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static ScheduleHandler create(long intervalMillis) {
        return new ScheduleHandler(intervalMillis);
    }
}
