/*
 * Wraps the single feature search string id in an enum constant, so callers can pass a typed key
 * and read the int id back through getValue.
 */
package app.layout2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureSearchTextResource {
ResultTitleFeatureSearch(FeatureSearchResources.feature_search_result_title);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private FeatureSearchTextResource(int value) {
        this.value = value;
    }

    public static EnumEntries<FeatureSearchTextResource> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
