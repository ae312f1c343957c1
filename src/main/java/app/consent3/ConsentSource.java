package app.consent3;

/**
 * Where the user id came from. It is UNKNOWN when neither a custom id nor an advertising id
 * exists.
 */
public enum ConsentSource
{
    UNKNOWN,
    /**
     * The user id is the advertising ID.
     */
    ADVERTISING_ID,
    /**
     * The user id is a custom identifier value set at runtime.
     */
    CUSTOM_ID
}
