/*
 * Draws a horizontal line along y = 0 of the modified element, growing from zero to full width
 * over 185 ms.
 */
package bottombar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.animatedIndicatorBottomNavigation(strokeWidth: Dp, color: Color) = composed {
    val strokeWidthPx = with(LocalDensity.current) {
        strokeWidth.toPx()
    }

    val animatable = remember { Animatable(0F) }

    // The Unit key starts the animation once each time the modifier enters composition. drawBehind
    // reads animatable.value, so the line is redrawn as the animation advances.
    LaunchedEffect(Unit) {
        animatable.animateTo(1F, tween(durationMillis = 100 + 85))
    }

    val modifier = drawBehind {
        drawLine(
            color = color,
            start = Offset(0F, 0F),
            end = Offset(animatable.value * size.width, 0F),
            strokeWidth = strokeWidthPx
        )
    }

    modifier
}
