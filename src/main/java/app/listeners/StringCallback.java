package app.listeners;

/**
 * Callback receiving a string value.
 */
public interface StringCallback {

    /**
     * Invoke the callback with given string value.
     */
    void onValue(String value);
}
