/*
 * Converts ThemeMode to AppCompatDelegate night-mode codes and back, so a ThemeMode that is
 * converted and then read back comes out unchanged.
 */
package theme

import androidx.appcompat.app.AppCompatDelegate
import app.layout2.ThemeMode

fun ThemeMode.toCode(): Int {
    return when (this) {
        ThemeMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
        ThemeMode.Night -> AppCompatDelegate.MODE_NIGHT_YES
        ThemeMode.Automatic -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}

fun Int.toThemeMode(): ThemeMode {
    return when (this) {
        AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.Light
        AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.Night
        // Any other code, such as MODE_NIGHT_AUTO_BATTERY, also falls back to Automatic.
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> ThemeMode.Automatic
        else -> ThemeMode.Automatic
    }
}
