package app.media;

import hz.a_2;
import hz.b_2;

/**
 * Type of media station.
 */
public enum StationType {
    Tv("tv"),
    Webradio("webradio"),
    Radio("radio");

    private final String param;

    StationType(String param) {
        this.param = param;
    }

    /**
     * Returns the lowercase string, not the constant name; for example, Webradio gives "webradio".
     */
    public final String getParam() {
        return param;
    }

    private static final a_2<StationType> ENTRIES = b_2.a(values());

    public static a_2<StationType> getEntries() {
        return ENTRIES;
    }

}
