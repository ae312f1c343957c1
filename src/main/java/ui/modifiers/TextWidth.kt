/*
 * Measures the receiver with the given style and converts the pixel width to dp, returned as a
 * Float.
 */
package ui.modifiers

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

fun String.measureTextWidth(
    density: Density,
    textMeasurer: TextMeasurer,
    style: TextStyle
): Float {
    return with(density) { textMeasurer.measure(this@measureTextWidth, style).size.width.toDp().value }
}
