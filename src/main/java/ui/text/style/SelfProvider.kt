package ui.text.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A color foreground: the color carries its own alpha.
 */
internal data class SelfProvider(val value: Color) : TextForeground {
    override val color: Color get() = value
    override val alpha: Float get() = value.alpha
    override val brush: Brush? get() = null
}
