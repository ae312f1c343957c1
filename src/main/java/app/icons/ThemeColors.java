package app.icons;

import app.layout2.ColorPalette;

import v1.y1_2;

public final class ThemeColors {
    /**
     * Built once when the class loads; getColors() always returns this same instance.
     */
    public static final y0.e_2 colors = new y0.e_2(ColorPalette.Yellow500.getValue_0d7_KjU(), ColorPalette.NavyBlue800.getValue_0d7_KjU(), y1_2.b.d(), ColorPalette.NavyBlue900.getValue_0d7_KjU(), null);

    public static final y0.e_2 getColors() {
        return colors;
    }
}
