package app.channels;

public enum TrackType {

    /**
     * Holds a comma-separated list of codes rather than a single code, so getSub does not always
     * return one code.
     */
    All("ST,AD,VM"),

    AudioDescription("AD"),

    Subtitle("ST"),

    MultilingualVersion("MV");

    private static final hz.a_2 $ENTRIES = hz.b_2.a(values());

    private final String sub;

    private TrackType(String sub) {
        this.sub = sub;
    }

    public static hz.a_2<TrackType> getEntries() {
        return $ENTRIES;
    }

    public final String getSub() {
        return this.sub;
    }

}
