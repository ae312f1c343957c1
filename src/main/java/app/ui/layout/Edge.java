/*
 * Two layout edges, Start and End, with entries cached once from values().
 */
package app.ui.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Edge {
    Start,
    End;

    private static final EnumEntries<Edge> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<Edge> getEntries() {
        return ENTRIES;
    }
}
