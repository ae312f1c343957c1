package app.flags;

import co.elastic.apm.android.sdk.configuration.flags.FlagOption;
import co.elastic.apm.android.sdk.configuration.flags.FlagOptionProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for feature flag definitions.
 *
 * Subclasses register their flags in [define].
 */
public abstract class FlagDefinitions extends FlagOptionProvider {
    /**
     * Override to register your flags with the collector.
     */
    public void define(FlagCollector s) {
    }

    /**
     * Creates a boolean flag with the given key and default value.
     */
    public Flag<Boolean> booleanFlag(String key, boolean defaultValue) {
        // The returned flag is not registered here; it only takes part once define() adds it to
        // the collector.
        return Flag.booleanFlag(key, defaultValue);
    }

    /**
     * Creates a double flag with the given key and default value.
     */
    public Flag<Double> doubleFlag(String key, double defaultValue) {
        return Flag.doubleFlag(key, defaultValue);
    }

    /**
     * Returns the definitions of the flags registered in [define].
     */
    @Override
    public final List<FlagOption<?>> getOptions() {
        // A fresh collector is made on every call, so define() runs each time b() is called and
        // each call returns a new list.
        FlagCollector collector = new FlagCollector();
        define(collector);
        List<FlagOption<?>> result = new ArrayList<>();
        for (Flag<?> flag : collector.getDefinitions()) {
            result.add(flag.definition);
        }
        return result;
    }
}
