package app.notifications;

/**
 * Has no fields, so name() and ordinal() are its only identity.
 */
public enum Region {
    Belgique,
    Wallonie,
    Bruxelles,
    Flandre,
    Europe,
    Ostbelgien;

    private static final hz.a_2 ENTRIES = hz.b_2.a(values());

    public static hz.a_2<Region> getEntries() {
        return ENTRIES;
    }
}
