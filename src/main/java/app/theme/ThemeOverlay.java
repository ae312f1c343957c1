/*
 * Lists theme overlays, each holding the int from ThemeResources that getResId returns. getEntries
 * exposes the constants as a Kotlin EnumEntries list.
 */
package app.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeOverlay {
    Dark(ThemeResources.ThemeOverlay_RTBF_Dark),
    Light(ThemeResources.ThemeOverlay_RTBF_Light),
    BlueBackground(ThemeResources.ThemeOverlay_RTBF_BlueBackground),
    TealBackground(ThemeResources.ThemeOverlay_RTBF_TealBackground),
    Yellow(ThemeResources.ThemeOverlay_RTBF_Yellow),
    Auvio(ThemeResources.ThemeOverlay_Auvio);

    /**
     * Built once when the class initializes, so each getEntries call returns this shared list
     * instead of copying the values() array.
     */
    private static final EnumEntries<ThemeOverlay> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    private final int resId;

    public static EnumEntries<ThemeOverlay> getEntries() {
        return $ENTRIES;
    }

    public int getResId() {
        return this.resId;
    }

    private ThemeOverlay(int resId) {
        this.resId = resId;
    }
}
