// Stand-in for an APM agent configuration option (ConfigurationOption): a key and its current value.
package co.elastic.apm.android.sdk.configuration;

public final class ConfigurationOption<T> {

    private final String key;
    private volatile T value;

    public ConfigurationOption(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
