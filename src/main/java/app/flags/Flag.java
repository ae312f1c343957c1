package app.flags;

/**
 * A typed feature flag that wraps a flag definition.
 */
public final class Flag<T> {
    public final s00.a_2<T> definition;

    public Flag(s00.a_2<T> definition) {
        this.definition = definition;
    }

    /**
     * Creates a boolean flag with the given key and default value.
     */
    public static Flag<Boolean> booleanFlag(String key, boolean defaultValue) {
        return createFlag(s00.a_2.a(), key, defaultValue);
    }

    /**
     * Creates a double flag with the given key and default value.
     */
    public static Flag<Double> doubleFlag(String key, double defaultValue) {
        return createFlag(s00.a_2.b(), key, defaultValue);
    }

    /**
     * Creates a flag from a builder with common settings applied.
     */
    public static <T> Flag<T> createFlag(s00.a_2.d_2<T> builder, String key, T defaultValue) {
        // Every flag built here gets the same c(true) setting; only the key and the default value
        // differ between flags.
        return new Flag<>(
                builder
                        .d(key)
                        .c(true)
                        .b(defaultValue)
        );
    }

    /**
     * Returns the current value of this flag.
     */
    public T getValue() {
        // The value is read through the definition on every call and is never cached in Flag.
        return definition.c();
    }
}
