package app.icons

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * The theme's surface behind a group of buttons.
 */
@Composable
fun ButtonSurface(content: @Composable () -> Unit) {
    Surface(content = content)
}
