package app.flags;

import co.elastic.apm.android.sdk.configuration.flags.FlagOption;

/**
 * A typed feature flag that wraps a flag definition.
 */
public final class Flag<T> {
    public final FlagOption<T> definition;

    public Flag(FlagOption<T> definition) {
        this.definition = definition;
    }

    /**
     * Creates a boolean flag with the given key and default value.
     */
    public static Flag<Boolean> booleanFlag(String key, boolean defaultValue) {
        return createFlag(FlagOption.booleanOption(), key, defaultValue);
    }

    /**
     * Creates a double flag with the given key and default value.
     */
    public static Flag<Double> doubleFlag(String key, double defaultValue) {
        return createFlag(FlagOption.doubleOption(), key, defaultValue);
    }

    /**
     * Creates a flag from a builder with common settings applied.
     */
    public static <T> Flag<T> createFlag(FlagOption.Builder<T> builder, String key, T defaultValue) {
        // Every flag built here gets the same c(true) setting; only the key and the default value
        // differ between flags.
        return new Flag<>(
                builder
                        .key(key)
                        .dynamic(true)
                        .buildWithDefault(defaultValue)
        );
    }

    /**
     * Returns the current value of this flag.
     */
    public T getValue() {
        // The value is read through the definition on every call and is never cached in Flag.
        return definition.getValue();
    }
}
