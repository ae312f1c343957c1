/*
 * Enumerates the six triggers that can cause an event flush.
 */
package app.analytics2;

public enum FlushReason {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
