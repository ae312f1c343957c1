/*
 * Track kinds, each carrying a short code; All carries the three single codes joined by commas.
 */
package app.channels;

public enum TrackType {

    All("ST,AD,MV"),

    AudioDescription("AD"),

    Subtitle("ST"),

    MultilingualVersion("MV");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String sub;

    private TrackType(String sub) {
        this.sub = sub;
    }

    public static kotlin.enums.EnumEntries<TrackType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the code given at construction, for example "AD" for AudioDescription or "ST,AD,MV"
     * for All.
     */
    public final String getSub() {
        return this.sub;
    }

}
