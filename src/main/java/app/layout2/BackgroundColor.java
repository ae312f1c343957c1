package app.layout2;

import androidx.compose.ui.graphics.Color;

/**
 * Background colours of whole widgets; each constant takes its colour from ColorPalette.
 */
public enum BackgroundColor {
ElectionBackground(ColorPalette.NavyBlue800);

    private final ColorPalette color;

    private BackgroundColor(ColorPalette color) {
        this.color = color;
    }

    public final Color getValue() {
        return this.color.getValue();
    }
}
