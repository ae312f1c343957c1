/*
 * Draws a solid circle of the given colour with nothing inside it.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A round mark of a party's colour.
 */
@Composable
fun ElectionIcon(size: Dp, color: Color) {
    // Size is applied before the background, so the CircleShape fills a size-by-size square and
    // the circle's diameter equals size.
    Box(modifier = Modifier.size(size).background(color, CircleShape))
}
