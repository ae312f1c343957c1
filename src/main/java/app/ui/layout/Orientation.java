package app.ui.layout;

import hz.a_2;
import hz.b_2;

public enum Orientation {
    Horizontal,
    Vertical;

    /**
     * Cached once so callers do not pay for values() copying each time.
     */
    private static final a_2<Orientation> ENTRIES = b_2.a(values());
    public static a_2<Orientation> getEntries() {
        return ENTRIES;
    }
}
