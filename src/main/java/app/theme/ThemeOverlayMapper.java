/*
 * Converts a ThemeOverlay into a ThemeMode, grouping each overlay as night or light. A null
 * overlay yields null instead of throwing.
 */
package app.theme;

import kotlin.NoWhenBranchMatchedException;
import app.layout2.ThemeMode;

public final class ThemeOverlayMapper {
    public static final ThemeMode toThemeMode(ThemeOverlay $this$toThemeMode) {
        if ($this$toThemeMode == null) {
            return null;
        }

        // Dark, BlueBackground and Auvio map to Night; Light, TealBackground and Yellow map to
        // Light.
        switch ($this$toThemeMode) {
            case Dark -> {
                return ThemeMode.Night;
            }
            case Light -> {
                return ThemeMode.Light;
            }
            case TealBackground, Yellow -> {
                return ThemeMode.Light;
            }
            case BlueBackground, Auvio -> {
                return ThemeMode.Night;
            }
            // Reached only by a ThemeOverlay constant that has no branch above; it then throws
            // instead of returning a mode.
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
