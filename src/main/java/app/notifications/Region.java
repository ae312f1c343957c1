/*
 * Six regions in fixed declaration order; getEntries returns a list built once in that order.
 */
package app.notifications;

public enum Region {
    Belgique,
    Wallonie,
    Bruxelles,
    Flandre,
    Europe,
    Ostbelgien;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Region> getEntries() {
        return ENTRIES;
    }
}
