/*
 * Configuration flag published under the key "recording", passed true to its parent.
 */
package app.telemetry2;

public final class RecordingConfig extends co.elastic.apm.android.sdk.configuration.EnabledConfiguration {

    public RecordingConfig() {
        super(true);
    }

    @Override
    public String getKey() {
        return "recording";
    }
}
