/*
 * Extends Compose Modifier with reusable chains for dialog framing, custom drawing, ripple-free
 * clicks and loading placeholders. Each function appends to its receiver. The order of padding,
 * clip and background inside each chain decides which area gets color and which stays as margin.
 */
package ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier =
    when (condition) {
        // The lambda is applied to a fresh Modifier rather than to this, so its result is appended
        // once through then instead of repeating the receiver chain.
        true -> then(modifier(Modifier))
        false -> this
    }

fun Modifier.dialogModifier(color: Color): Modifier {
    // The first 24dp padding lies outside the clip and background as a margin, while the last 24dp
    // pads content inside the rounded surface.
    return this
        .padding(vertical = 24.dp)
        .widthIn(min = 280.dp, max = 560.dp)
        .clip(RoundedCornerShape(28.dp))
        .background(color = color)
        .padding(24.dp)
}

fun Modifier.drawBottomBorder(
    color: Color,
    width: Dp,
    cap: StrokeCap = Stroke.DefaultCap,
    pathEffect: PathEffect? = null,
    bottomOffset: Dp = 0.dp
): Modifier = drawBehind {
    // Raises the line by half its stroke so it stays inside bounds, e.g. height 100px and width
    // 4px give y = 98. A positive bottomOffset moves it down.
    val yPos = size.height - width.toPx() / 2 + bottomOffset.toPx()
    drawLine(
        color = color,
        start = Offset(x = 0f, y = yPos),
        end = Offset(x = size.width, y = yPos),
        strokeWidth = width.toPx(),
        cap = cap,
        pathEffect = pathEffect
    )
}

/**
 * Offscreen compositing confines DstIn to this layer, so the brush alpha masks only the content
 * and not what lies beneath it.
 */
fun Modifier.drawBrushOverlay(brush: Brush): Modifier =
    graphicsLayer(
        compositingStrategy = CompositingStrategy.Offscreen
    ).drawWithContent {
        // draw the content to the offscreen buffer
        drawContent()
        // Then draw the brush with the blendmode we actually want the rectangle
        // to blend to
        drawRect(
            brush = brush,
            blendMode = BlendMode.DstIn
        )
    }

fun Modifier.noRippleClickable(onClick: () -> Unit) =
    composed {
        // Remembered so the same source survives recomposition; indication = null below suppresses
        // the ripple.
        val interactionSource = remember { MutableInteractionSource() }

        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
    }

/**
 * The clip comes before the background so the color follows the shape.
 */
fun Modifier.skeletonBackground(
    fraction: Float = 1f,
    height: Dp,
    shape: Shape = CircleShape,
    color: Color = Color.LightGray
) = this
    .fillMaxWidth(fraction)
    .height(height)
    .clip(shape)
    .background(color)

/**
 * Fixed square size; with the default CircleShape it draws a circle.
 */
fun Modifier.skeletonBackground(
    size: Dp,
    shape: Shape = CircleShape,
    color: Color = Color.LightGray
) = this
    .size(size)
    .clip(shape)
    .background(color)
