// Stand-in for the APM agent's flag option: a typed, keyed value with a default, reloadable from sources when dynamic.
package co.elastic.apm.android.sdk.configuration.flags;

public final class FlagOption<T> {

    /** Turns a source's raw text into a value. */
    public interface Parser<T> {
        T parse(String raw);
    }

    private final String key;
    private final boolean dynamic;
    private final T defaultValue;
    private final Parser<T> parser;
    private volatile T value;

    private FlagOption(Builder<T> b, T defaultValue) {
        this.key = b.key;
        this.dynamic = b.dynamic;
        this.parser = b.parser;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public static Builder<Boolean> booleanOption() {
        return new Builder<>(raw -> {
            String s = raw.trim();
            if (s.equalsIgnoreCase("true")) return Boolean.TRUE;
            if (s.equalsIgnoreCase("false")) return Boolean.FALSE;
            throw new IllegalArgumentException("not a boolean: " + raw);
        });
    }

    public static Builder<Double> doubleOption() {
        return new Builder<>(raw -> Double.valueOf(raw.trim()));
    }

    public String getKey() {
        return key;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /** Sets the value from raw text; null or unparsable text restores the default. */
    void assign(String raw) {
        if (raw == null) {
            value = defaultValue;
            return;
        }
        try {
            value = parser.parse(raw);
        } catch (RuntimeException e) {
            value = defaultValue;
        }
    }

    public static final class Builder<T> {
        private final Parser<T> parser;
        private String key;
        private boolean dynamic;

        Builder(Parser<T> parser) {
            this.parser = parser;
        }

        public Builder<T> key(String key) {
            this.key = key;
            return this;
        }

        public Builder<T> dynamic(boolean dynamic) {
            this.dynamic = dynamic;
            return this;
        }

        public FlagOption<T> buildWithDefault(T defaultValue) {
            if (key == null) throw new IllegalStateException("key is required");
            return new FlagOption<>(this, defaultValue);
        }
    }
}
