// Stand-in for the APM agent's instrumentation switch base class: a keyed on/off flag for one instrumentation.
package co.elastic.apm.android.sdk.instrumentation;

import co.elastic.apm.android.sdk.configuration.EnabledConfiguration;

public abstract class InstrumentationFlag extends EnabledConfiguration {

    protected InstrumentationFlag(boolean enabled) {
        super(enabled);
    }
}
