package smartadserver.core;

import java.util.Arrays;
import java.util.List;

/**
 * Verification events constants that currently supported the SDK
 */
public enum VerificationEvent {

    VERIFICATION_NOT_EXECUTED("verificationNotExecuted");

    public static final List<VerificationEvent> SUPPORTED_EVENTS = Arrays.asList(
            VERIFICATION_NOT_EXECUTED);

    public static final List<VerificationEvent> NON_CONSUMABLE_EVENTS = Arrays.asList(
        /*nothing*/);
    
    public static final List<VerificationEvent> CONSUMABLE_EVENTS = Arrays.asList(
            VERIFICATION_NOT_EXECUTED);

    private final String eventName;

    private VerificationEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Return the enum constant from the string representation of that enum
     */
    public static VerificationEvent enumValueFromEventName(String eventName) {
        for (VerificationEvent event : VerificationEvent.values()) {
            if (event.toString().equalsIgnoreCase(eventName))
                return event;
        }
        return null;
    }

    /**
     * Return an human readable string representation of that enum
     */
    public String toString() {
        return eventName;
    }
}
