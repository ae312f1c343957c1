package app.session;

/**
 * A token plus its expiry time in milliseconds.
 */
public interface AuthSession {
    long getExpiryTimeMillis();

    String getToken();
}
