package app.throttle;

import ki.Clock;

/**
 * Base class for cooldown-based rate limiting of actions.
 *
 * Subclasses define:
 * - [getIntervalMillis]: The minimum time between executions
 * - [performAction]: The action to execute when [markExecuted] is called
 *
 * The gate records the time of each execution and allows another execution
 * only after the interval has elapsed.
 */
public abstract class CooldownGate implements Gate {

    public final Clock clock;
    public long lastExecutedAt = 0L;

    /**
     * Creates a cooldown gate with the default clock.
     */
    public CooldownGate() {
        this(Clock.getDefault());
    }

    /**
     * Creates a cooldown gate with the given clock.
     */
    public CooldownGate(Clock clock) {
        this.clock = clock;
    }

    /**
     * Returns the minimum interval between executions.
     */
    public abstract long getIntervalMillis();

    /**
     * Called when [markExecuted] is invoked to perform any side effects.
     */
    public abstract void performAction();

    @Override
    public final boolean isReady() {
        // A value below 1 means nothing has executed yet, so the gate is ready before the first
        // execution.
        if (lastExecutedAt < 1) return true;
        // The full interval must pass: executed at 1000 with a 500 ms interval, the gate is ready
        // from 1500 on.
        return clock.now() >= (lastExecutedAt + getIntervalMillis());
    }

    @Override
    public final void markExecuted() {
        // The time is recorded after performAction, so a slow action pushes the next ready time
        // later; if the action throws, no time is recorded.
        performAction();
        lastExecutedAt = clock.now();
    }
}
