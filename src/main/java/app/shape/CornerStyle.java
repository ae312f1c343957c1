package app.shape;

import hz.a_2;
import hz.b_2;

import app.layout2.ShapeType;

/**
 * Shape style applied to buttons and other content; each value maps to a {@link ShapeType}.
 */
public enum CornerStyle {
    Rounded(ShapeType.RoundedCorner24),
    LightRounded(ShapeType.RoundedCorner4);

    /**
     * This is built once from values(), so getEntries() follows declaration order, and reordering
     * the constants changes it.
     */
    private static final a_2<CornerStyle> ENTRIES = b_2.a(values());

    private final ShapeType shape;

    CornerStyle(ShapeType shape) {
        this.shape = shape;
    }

    public final ShapeType getShape() {
        return this.shape;
    }

    public static a_2<CornerStyle> getEntries() {
        return ENTRIES;
    }
}
