/*
 * Four outcome categories for a send attempt: success plus three failure kinds.
 */
package app.analytics2;

public enum ResponseStatus {
    SUCCESS, SERVER_ERROR, NO_CONNECTIVITY, UNKNOWN_ERROR
}
