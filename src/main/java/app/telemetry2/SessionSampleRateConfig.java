/*
 * Wraps a session sample rate in a configuration option named "session_sample_rate" and adds it to
 * whatever options the parent class collects.
 */
package app.telemetry2;

import co.elastic.apm.android.sdk.configuration.Configuration;
import co.elastic.apm.android.sdk.configuration.ConfigurationOption;
import co.elastic.apm.android.sdk.configuration.ConfigurationOptionCollector;

public final class SessionSampleRateConfig extends Configuration {

    public SessionSampleRateConfig(double sessionSampleRate) {
        this.sessionSampleRate = createOption("session_sample_rate", sessionSampleRate);
    }

    public final ConfigurationOption<Double> sessionSampleRate;

    @Override
    public void collectOptions(ConfigurationOptionCollector collector) {
        // Calling super first keeps the parent's options; the rate is added after them.
        super.collectOptions(collector);
        collector.add(sessionSampleRate);
    }

    public double getSessionSampleRate() {
        return sessionSampleRate.get();
    }

}
