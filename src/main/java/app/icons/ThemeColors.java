package app.icons;

import app.layout2.ColorPalette;

import androidx.compose.material3.ButtonColors;

import v1.y1_2;

public final class ThemeColors {
    /**
     * Built once when the class loads; getColors() always returns this same instance.
     */
    public static final ButtonColors colors = new ButtonColors(ColorPalette.Yellow500.getValue_0d7_KjU(), ColorPalette.NavyBlue800.getValue_0d7_KjU(), y1_2.b.d(), ColorPalette.NavyBlue900.getValue_0d7_KjU(), null);

    public static final ButtonColors getColors() {
        return colors;
    }
}
