/*
 * Three levels, low, medium and high; getEntries returns a list built once in that order.
 */
package app.notifications;

public enum Level {
    low,
    medium,
    high;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Level> getEntries() {
        return ENTRIES;
    }
}
