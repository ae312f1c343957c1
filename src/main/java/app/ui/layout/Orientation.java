/*
 * Horizontal or vertical layout orientation, with one EnumEntries list built from values() at
 * class load.
 */
package app.ui.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation {
    Horizontal,
    Vertical;

    private static final EnumEntries<Orientation> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<Orientation> getEntries() {
        return ENTRIES;
    }
}
