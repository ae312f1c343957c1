package app.channels;

/**
 * Declaration order fixes ordinal(). Reordering changes any ordinal that is stored or compared.
 */
public enum ScheduleWindow {

    AllDay, Now, Evening;

    private static final hz.a_2 $ENTRIES = hz.b_2.a(values());

    public static hz.a_2<ScheduleWindow> getEntries() {
        return $ENTRIES;
    }

}
