/*
 * Notification topics, each with a tag string and a label string resource id. Tags differ from
 * constant names: LocalNews carries "actualites-locales", so valueOf on a tag would throw. Mapping
 * a tag back to a topic has to go through getTag(). getEntries returns a list built once in
 * declaration order.
 */
package app.notifications;

import notifications2.NotificationStrings;

public enum NotificationTopic {
    Elections("elections", NotificationStrings.label_notifications_elections),
    Info("info", NotificationStrings.label_notifications_info),
    Sport("sport", NotificationStrings.label_notifications_sport),
    LocalNews("actualites-locales", NotificationStrings.label_notifications_local_news),
    Culture("culture-et-musique", NotificationStrings.label_notifications_culture),
    Environment("environnement-et-nature", NotificationStrings.label_notifications_environment),
    Science("sciences-et-technologies", NotificationStrings.label_notifications_science),
    WellBeing("sante-et-bien-etre", NotificationStrings.label_notifications_well_being),
    PracticalLife("vie-pratique", NotificationStrings.label_notifications_practical_life);

    /**
     * Tags are fixed literals. Only Elections, Info and Sport use a single lowercase word; the
     * other six are hyphenated phrases.
     */
    private final String tag;
    private final int labelResourceId;
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    NotificationTopic(String str, int i) {
        this.tag = str;
        this.labelResourceId = i;
    }

    public static kotlin.enums.EnumEntries<NotificationTopic> getEntries() {
        return ENTRIES;
    }

    public final int getLabelResourceId() {
        return this.labelResourceId;
    }

    public final String getTag() {
        return this.tag;
    }
}
