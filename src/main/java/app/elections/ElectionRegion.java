/*
 * Six election regions, each holding the string resource id of its display label. getEntries
 * returns a list built once at class load.
 */
package app.elections;

import notifications2.NotificationStrings;

/**
 * Declaration order fixes ordinal() and the getEntries order, so inserting or reordering constants
 * shifts both.
 */
public enum ElectionRegion {
    Belgium(NotificationStrings.label_election_belgium),
    Walloon(NotificationStrings.label_election_walloon),
    Brussels(NotificationStrings.label_election_brussels),
    Flemish(NotificationStrings.label_election_flemish),
    Europe(NotificationStrings.label_election_europe),
    Ostbelgien(NotificationStrings.label_election_ostbelgien);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int nameRes;

    ElectionRegion(int i) {
        this.nameRes = i;
    }

    public static kotlin.enums.EnumEntries<ElectionRegion> getEntries() {
        return ENTRIES;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
