package app.telemetry2;

public final class RecordingConfig extends wh.a_2 {

    /**
     * Always passes true to the superclass; g() always returns "recording".
     */
    public RecordingConfig() {
        super(true);
    }

    @Override
    public String g() {
        return "recording";
    }
}
