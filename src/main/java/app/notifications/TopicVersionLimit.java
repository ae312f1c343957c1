/*
 * Version caps keyed by tag, with a single constant: Culture, with tag "culture" and maxVersion 2.
 * Its tag differs from NotificationTopic.Culture's "culture-et-musique", so the two cannot be
 * matched by tag.
 */
package app.notifications;

public enum TopicVersionLimit {
    Culture("culture", 2);

    private final int maxVersion;
    private final String tag;
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    TopicVersionLimit(String str, int i) {
        this.tag = str;
        this.maxVersion = i;
    }

    public static kotlin.enums.EnumEntries<TopicVersionLimit> getEntries() {
        return ENTRIES;
    }

    public final int getMaxVersion() {
        return this.maxVersion;
    }

    public final String getTag() {
        return this.tag;
    }
}
