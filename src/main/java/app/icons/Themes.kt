/*
 * Picks dark or light mode and wraps content in MaterialTheme using the matching colour scheme and
 * appTypography. It also exposes the choice to descendants through darkModeLocal. In previews, the
 * system setting decides. Otherwise an explicit themeMode decides, and with none given, the style
 * held by ThemeStyleViewModel decides, read as state so a change recomposes the theme. Automatic
 * always defers to the system setting.
 */
package app.icons

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import app.feature.flags.ThemeStyleViewModel
import app.layout2.ThemeMode

/**
 * Reads false for any content outside AppTheme; being static, a change recomposes the whole
 * provided subtree.
 */
val darkModeLocal: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

@Composable
fun AppTheme(themeMode: ThemeMode? = null, content: @Composable () -> Unit) {
    // Previews follow the system setting
    var darkMode: Boolean? = when (LocalInspectionMode.current) {
        true -> isSystemInDarkTheme()
        // Gives null when no themeMode was passed, which falls through to the view model below.
        false -> themeMode?.isDarkMode()
    }

    // Without an explicit mode, use the one held by the view model
    if (darkMode == null) {
        // Fetched only when no mode was resolved, so previews and callers that pass themeMode
        // never request the view model.
        val themeStyleViewModel = hiltViewModel<ThemeStyleViewModel>()
        val themeModeState by rememberUpdatedState(themeStyleViewModel.themeStyle.collectAsState())
        darkMode = themeModeState.value.isDarkMode()
    }

    // darkMode cannot be null here, since the block above fills it in whenever it was.
    val colorScheme = when (darkMode) {
        true -> darkColors
        false -> lightColors
    }

    MaterialTheme(colorScheme = colorScheme, typography = appTypography) {
        // Provides the same flag that chose the colour scheme, so descendants see a matching
        // value.
        CompositionLocalProvider(darkModeLocal provides darkMode) {
            content()
        }
    }
}

@Composable
private fun ThemeMode.isDarkMode(): Boolean = when (this) {
    ThemeMode.Light -> false
    ThemeMode.Night -> true
    ThemeMode.Automatic -> isSystemInDarkTheme()
}
