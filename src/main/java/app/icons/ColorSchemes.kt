package app.icons

import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import app.layout2.ColorPalette

/**
 * Material colours of the light theme, from the app's palette: navy on white.
 */
val lightColors = lightColorScheme(
    primary = ColorPalette.NavyBlue500.value,
    onPrimary = ColorPalette.White.value,
    background = ColorPalette.White.value,
    onBackground = ColorPalette.NavyBlue900.value,
    surface = ColorPalette.White.value,
    onSurface = ColorPalette.NavyBlue900.value,
    error = ColorPalette.Red700.value,
)

/**
 * Material colours of the dark theme: yellow on navy.
 */
val darkColors = darkColorScheme(
    primary = ColorPalette.Yellow500.value,
    onPrimary = ColorPalette.NavyBlue900.value,
    background = ColorPalette.NavyBlue900.value,
    onBackground = ColorPalette.White.value,
    surface = ColorPalette.NavyBlue800.value,
    onSurface = ColorPalette.White.value,
    error = ColorPalette.Red400.value,
)

/**
 * Material's type scale; the app's own text styles set their fonts where they are used.
 */
val appTypography = Typography()
