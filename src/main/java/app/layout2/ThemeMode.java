/*
 * Lists the three theme choices; getEntries returns them in declaration order, built once from
 * values().
 */
package app.layout2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    Automatic,
    Light,
    Night;

    public static EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
