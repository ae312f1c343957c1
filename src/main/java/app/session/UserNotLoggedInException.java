/*
 * Checked exception that always carries the fixed message shown and no cause.
 */
package app.session;

public final class UserNotLoggedInException extends Exception {
    public UserNotLoggedInException() {
        super("User not logged in");
    }
}
