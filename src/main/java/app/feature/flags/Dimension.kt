/*
 * Describes a size as fill, wrap, or a fixed Dp value.
 */
package app.feature.flags

import androidx.compose.ui.unit.Dp

sealed class Dimension {
    data object Fill : Dimension()
    data object Wrap : Dimension()
    data class Fixed(val size: Dp) : Dimension()
}
