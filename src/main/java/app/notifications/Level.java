package app.notifications;

/**
 * Lowercase names, so name() yields "low", "medium" and "high" exactly.
 */
public enum Level {
    low,
    medium,
    high;

    private static final hz.a_2 ENTRIES = hz.b_2.a(values());

    public static hz.a_2<Level> getEntries() {
        return ENTRIES;
    }
}
