package app.measurement;

/**
 * Final with only a static no-op, so clear() cannot gain behaviour through subclassing.
 */
public final class EmptyActions {
    // Intentionally does nothing.
    public static void clear() {
    }
}
