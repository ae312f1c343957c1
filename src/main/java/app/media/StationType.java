/*
 * Three station kinds, each carrying a lowercase string returned by getParam, such as "webradio"
 * for Webradio; the entries list is built once from values().
 */
package app.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    public final String getParam() {
        return param;
    }

    private static final EnumEntries<StationType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StationType> getEntries() {
        return ENTRIES;
    }

}
