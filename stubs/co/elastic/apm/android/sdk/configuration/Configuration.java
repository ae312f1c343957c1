// Stand-in for the APM agent's configuration base class: makes options and hands them to a collector.
package co.elastic.apm.android.sdk.configuration;

public abstract class Configuration {

    protected <T> ConfigurationOption<T> createOption(String key, T defaultValue) {
        return new ConfigurationOption<>(key, defaultValue);
    }

    /** Hands this configuration's options to the collector; the base class has none. */
    public void collectOptions(ConfigurationOptionCollector collector) {
    }
}
