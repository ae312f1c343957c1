package ui.text.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isSpecified

/**
 * Defines the foreground of a text.
 * Represents either a color or a brush together with an alpha.
 */
sealed interface TextForeground {
    /**
     * The alpha applied to the foreground.
     * [Unspecified] returns [Float.NaN].
     */
    val alpha: Float

    /**
     * Color representation of [this].
     * [Unspecified] returns [Color.Unspecified].
     */
    val color: Color

    /**
     * Brush representation of [this].
     * [Unspecified] returns `null`.
     */
    val brush: Brush?

    /**
     * Merges [other] on top of this.
     * Two brush foregrounds combine into the brush of [other], keeping the alpha of [other]
     * or this alpha if the former is not set.
     * A brush foreground wins over a non-brush one.
     * Otherwise [other] is returned, or this if [other] is [Unspecified].
     */
    fun merge(other: TextForeground): TextForeground {
        // Only brush foregrounds built by fromBrush are AlphaProvider, so the brush cases are
        // checked before the unspecified fallback.
        return when {
            other is AlphaProvider && this is AlphaProvider ->
                AlphaProvider(
                    other.shaderBrush,
                    other.alpha.takeOrElse { this.alpha }
                )
            other is AlphaProvider && this !is AlphaProvider -> other
            // A brush foreground is never replaced by a color or Unspecified one, whichever side
            // it is on.
            other !is AlphaProvider && this is AlphaProvider -> this
            else -> other.ifUnspecified { this }
        }
    }

    /** Returns this if this is specified, otherwise return [block]. */
    fun ifUnspecified(block: () -> TextForeground): TextForeground {
        // Unspecified is a single object, so this check matches only that instance.
        return if (this != Unspecified) this else block()
    }

    /**
     * Sentinel value used by unstyled [TextForeground].
     */
    object Unspecified : TextForeground {
        /**
         * NaN marks the alpha as unset; since NaN never equals itself, test for it instead of
         * comparing values.
         */
        override val alpha: Float get() = Float.NaN
        override val color: Color get() = Color.Unspecified
        override val brush: Brush? get() = null
    }

    companion object {
        /**
         * Returns [TextForeground.Unspecified] if the color is unspecified,
         * otherwise a color foreground.
         */
        fun fromColor(color: Color): TextForeground {
            // An unspecified color maps to Unspecified, so in merge the other side shows through.
            return if (color.isSpecified) SelfProvider(color) else Unspecified
        }

        /**
         * Returns a [TextForeground].
         * If the [brush] is null, it returns [TextForeground.Unspecified].
         * A [SolidColor] is returned as a color foreground whose alpha
         * is multiplied by [alpha].
         * A [ShaderBrush] is returned together with [alpha].
         */
        fun fromBrush(
            brush: Brush?,
            alpha: Float
        ): TextForeground {
            // A SolidColor folds the alpha into its color, so the result carries no separate
            // alpha.
            return when (brush) {
                null -> Unspecified
                is SolidColor -> fromColor(brush.value.multiplyAlpha(alpha))
                is ShaderBrush -> AlphaProvider(brush, alpha)
            }
        }
    }
}
