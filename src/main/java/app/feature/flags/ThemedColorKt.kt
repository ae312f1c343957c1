/*
 * Resolves a ThemedColor to one Color, reading dark mode from a composition local only for
 * LightDark.
 */
package app.feature.flags

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.icons.darkModeLocal

@Composable
fun ThemedColor.extractColor(): Color {
    return when (this) {
        is ThemedColor.LightDark -> {
            val darkMode = darkModeLocal.current
            if (darkMode) this.dark else this.light
        }

        is ThemedColor.Simple -> this.value
    }
}
