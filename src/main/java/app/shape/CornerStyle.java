package app.shape;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
    private static final EnumEntries<CornerStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final ShapeType shape;

    CornerStyle(ShapeType shape) {
        this.shape = shape;
    }

    public final ShapeType getShape() {
        return this.shape;
    }

    public static EnumEntries<CornerStyle> getEntries() {
        return ENTRIES;
    }
}
