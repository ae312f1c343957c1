package ui.text.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A brush foreground: a shader brush drawn with [alpha].
 */
internal data class AlphaProvider(val shaderBrush: ShaderBrush, override val alpha: Float) : TextForeground {
    override val color: Color get() = Color.Unspecified
    override val brush: Brush get() = shaderBrush
}

/** Returns this alpha unless it is NaN (unset), otherwise the value of [block]. */
internal inline fun Float.takeOrElse(block: () -> Float): Float = if (isNaN()) block() else this

/** Multiplies the color's alpha by [alpha]; a NaN or 1 alpha keeps the color as it is. */
internal fun Color.multiplyAlpha(alpha: Float): Color =
    if (alpha.isNaN() || alpha >= 1f) this else copy(alpha = this.alpha * alpha)
