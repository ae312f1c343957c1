// Stand-in for the APM agent's switchable configuration base: a keyed on/off setting.
package co.elastic.apm.android.sdk.configuration;

public abstract class EnabledConfiguration extends Configuration {

    private final ConfigurationOption<Boolean> enabled;

    protected EnabledConfiguration(boolean enabled) {
        this.enabled = new ConfigurationOption<>(null, enabled);
    }

    /** The key under which this switch is known. */
    public abstract String getKey();

    public boolean isEnabled() {
        return enabled.get();
    }

    public void setEnabled(boolean value) {
        enabled.set(value);
    }

    @Override
    public void collectOptions(ConfigurationOptionCollector collector) {
        super.collectOptions(collector);
        collector.add(new ConfigurationOption<>(getKey(), isEnabled()));
    }
}
