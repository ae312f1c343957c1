package app.ui.layout;

import hz.a_2;
import hz.b_2;

public enum Edge {
    Start,
    End;

    /**
     * Built once, because values() clones the array on every call.
     */
    private static final a_2<Edge> ENTRIES = b_2.a(values());
    public static a_2<Edge> getEntries() {
        return ENTRIES;
    }
}
