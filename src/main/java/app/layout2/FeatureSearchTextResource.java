package app.layout2;

import hz.a_2;
import hz.b_2;

/**
 * Its only id comes from FeatureSearchResources, not StringResources as in StringKey.
 */
public enum FeatureSearchTextResource {
ResultTitleFeatureSearch(FeatureSearchResources.feature_search_result_title);

    private static final a_2 $ENTRIES = b_2.a(values());
    private final int value;

    private FeatureSearchTextResource(int value) {
        this.value = value;
    }

    public static a_2<FeatureSearchTextResource> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
