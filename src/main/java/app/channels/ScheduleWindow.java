/*
 * Three scheduling time windows, exposed as a Kotlin EnumEntries list through getEntries.
 */
package app.channels;

public enum ScheduleWindow {

    AllDay, Now, Evening;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ScheduleWindow> getEntries() {
        return $ENTRIES;
    }

}
