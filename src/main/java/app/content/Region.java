package app.content;

import hz.a_2;
import hz.b_2;

public enum Region {
    Belgium,
    Walloon,
    Brussels,
    Flemish,
    Europe,
    Ostbelgien;

    /**
     * Cached list, built once, since values() clones the array per call.
     */
    private static final a_2<Region> ENTRIES = b_2.a(values());

    public static a_2<Region> getEntries() {
        return ENTRIES;
    }
}
