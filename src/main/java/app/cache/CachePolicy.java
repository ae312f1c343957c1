/*
 * Declares three cache policies and exposes them as a Kotlin EnumEntries list built once from
 * values() when the class loads.
 */
package app.cache;

import kotlin.enums.EnumEntriesKt;

public enum CachePolicy {
    NORMAL, FORCE_CACHE, REVALIDATE;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CachePolicy> getEntries() {
        return $ENTRIES;
    }
}
