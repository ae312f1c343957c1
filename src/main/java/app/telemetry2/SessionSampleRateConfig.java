package app.telemetry2;

import app.flags.f_2;

public final class SessionSampleRateConfig extends ih.a_2 {

    public SessionSampleRateConfig(double sessionSampleRate) {
        // The value is registered under the key "session_sample_rate".
        this.sessionSampleRate = d("session_sample_rate", sessionSampleRate);
    }

    public final ih.b_2<Double> sessionSampleRate;

    /**
     * The superclass collects first, then this rate is added.
     */
    @Override
    public void e(f_2 collector) {
        super.e(collector);
        collector.b(sessionSampleRate);
    }

    public double getSessionSampleRate() {
        return sessionSampleRate.d();
    }

}
