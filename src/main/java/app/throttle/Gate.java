package app.throttle;

/**
 * Abstraction for rate-limiting / cooldown gates.
 *
 * Use [isReady] to check if the action is allowed to proceed,
 * then call [markExecuted] when the action is performed.
 */
public interface Gate {
    /**
     * Returns true if the action is allowed to proceed (cooldown has elapsed).
     */
    boolean isReady();

    /**
     * CooldownGate does not implement this, so every concrete subclass must.
     */
    boolean isEnabled();

    /**
     * Marks that the action has been executed.
     * This starts the cooldown period.
     */
    void markExecuted();
}
