/*
 * Six regions in declaration order, exposed through a Kotlin EnumEntries list built once from
 * values().
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Region {
    Belgium,
    Walloon,
    Brussels,
    Flemish,
    Europe,
    Ostbelgien;

    private static final EnumEntries<Region> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Region> getEntries() {
        return ENTRIES;
    }
}
