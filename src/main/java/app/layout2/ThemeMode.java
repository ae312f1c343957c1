package app.layout2;

import hz.a_2;
import hz.b_2;

public enum ThemeMode {
    Automatic,
    Light,
    Night;

    public static a_2<ThemeMode> getEntries() {
        return $ENTRIES;
    }

    /**
     * Declared after getEntries, yet set during class initialization before any call.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
