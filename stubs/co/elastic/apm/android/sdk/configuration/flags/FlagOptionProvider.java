// Stand-in for the APM agent's flag provider base class: a group of flag options.
package co.elastic.apm.android.sdk.configuration.flags;

import java.util.List;

public abstract class FlagOptionProvider {
    public abstract List<FlagOption<?>> getOptions();
}
