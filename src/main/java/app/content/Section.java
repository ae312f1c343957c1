package app.content;

import hz.a_2;
import hz.b_2;

public enum Section {
    Elections,
    Info,
    Sport,
    LocalNews,
    Culture,
    Environment,
    Science,
    WellBeing,
    PracticalLife;

    /**
     * Computed once from values(), which returns a fresh copy per call.
     */
    private static final a_2<Section> ENTRIES = b_2.a(values());

    public static a_2<Section> getEntries() {
        return ENTRIES;
    }
}
