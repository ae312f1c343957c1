// Stand-in for the APM agent's option collector: gathers the options that configurations hand it.
package co.elastic.apm.android.sdk.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigurationOptionCollector {

    private final List<ConfigurationOption<?>> options = new ArrayList<>();

    public void add(ConfigurationOption<?> option) {
        options.add(option);
    }

    public List<ConfigurationOption<?>> getOptions() {
        return Collections.unmodifiableList(options);
    }
}
