/*
 * Button colours from the palette: yellow container, navy content, light gray when disabled.
 */
package app.icons

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import app.layout2.ColorPalette

object ThemeColors {
    /**
     * Java reads it as a static field.
     */
    @JvmField
    val colors = ButtonColors(ColorPalette.Yellow500.value, ColorPalette.NavyBlue800.value, Color.LightGray, ColorPalette.NavyBlue900.value)

    @JvmStatic
    fun getColors(): ButtonColors = colors
}
