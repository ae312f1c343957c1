package app.content;

import hz.a_2;
import hz.b_2;

public enum Level {
    Low,
    Medium,
    High;

    /**
     * Declared Low to High, so the ordinal order matches that rising order.
     */
    private static final a_2<Level> ENTRIES = b_2.a(values());

    public static a_2<Level> getEntries() {
        return ENTRIES;
    }
}
