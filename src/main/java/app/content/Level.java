/*
 * Three ordered levels, Low to High, with one entries list built from values() when the enum
 * loads.
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Level {
    Low,
    Medium,
    High;

    private static final EnumEntries<Level> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Level> getEntries() {
        return ENTRIES;
    }
}
