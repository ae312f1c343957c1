package app.icons

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feature.flags.Dimension
import app.feature.flags.applyWidth

/**
 * The theme's surface behind a group of buttons.
 */
@Composable
fun ButtonSurface(content: @Composable () -> Unit) {
    Surface(content = content)
}

/**
 * The theme's surface of a dialog, as wide as [width] asks.
 */
@Composable
fun DialogSurface(width: Dimension, content: @Composable () -> Unit) {
    Surface(modifier = Modifier.applyWidth(width), content = content)
}
