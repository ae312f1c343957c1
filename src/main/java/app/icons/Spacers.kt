/*
 * Thin wrappers over Spacer that set only a width, only a height, or no size at all.
 */
package app.icons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun spacer() {
    // With no size set, the Spacer measures to whatever minimum constraints its parent passes
    // down.
    Spacer(Modifier)
}
