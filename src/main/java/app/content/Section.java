/*
 * Nine content sections in a fixed order; getEntries returns one EnumEntries list built once when
 * the enum class loads.
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<Section> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Section> getEntries() {
        return ENTRIES;
    }
}
