/*
 * Shows a circular progress indicator coloured from a light/dark pair, with its width fixed at
 * 64dp.
 */
package app.icons

import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.layout2.ColorPalette

/**
 * Navy on light backgrounds and white on dark, picked by extractColor when drawn.
 */
val loaderColors = ThemedColor.LightDark(light = ColorPalette.NavyBlue500.value, dark = ColorPalette.White600.value)

@Composable
fun CircularLoader() {
    CircularProgressIndicator(modifier = Modifier.width(64.dp), color = loaderColors.extractColor())
}
