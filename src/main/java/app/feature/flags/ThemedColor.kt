/*
 * A color that is either fixed or chosen by light/dark mode.
 */
package app.feature.flags

import androidx.compose.ui.graphics.Color

sealed class ThemedColor {
    data class Simple(val value: Color) : ThemedColor()
    data class LightDark(val light: Color, val dark: Color) : ThemedColor()
}
