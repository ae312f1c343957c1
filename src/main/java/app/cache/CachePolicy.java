package app.cache;

import hz.b_2;

public enum CachePolicy {
    NORMAL, FORCE_CACHE, REVALIDATE;

    /**
     * Built once when the class loads; getEntries returns this same object on every call.
     */
    private static final hz.a_2 $ENTRIES = b_2.a(values());

    public static hz.a_2<CachePolicy> getEntries() {
        return $ENTRIES;
    }
}
