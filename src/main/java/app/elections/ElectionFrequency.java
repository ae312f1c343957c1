/*
 * Three frequency levels, each pairing a title and a description string resource id from
 * NotificationStrings, which callers read through the two getters. getEntries returns one list
 * built once at class load, in the order Low, Medium, High.
 */
package app.elections;

import notifications2.NotificationStrings;

public enum ElectionFrequency {
    Low(NotificationStrings.election_frequency_low_title, NotificationStrings.election_frequency_low_description),
    Medium(NotificationStrings.election_frequency_medium_title, NotificationStrings.election_frequency_medium_description),
    High(NotificationStrings.election_frequency_high_title, NotificationStrings.election_frequency_high_description);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int descriptionRes;
    private final int titleRes;

    /**
     * Argument order is title first, then description, matching each constant's declaration.
     */
    ElectionFrequency(int i, int i2) {
        this.titleRes = i;
        this.descriptionRes = i2;
    }

    public static kotlin.enums.EnumEntries<ElectionFrequency> getEntries() {
        return ENTRIES;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
