/*
 * Maps shape names to RoundedCornerShape objects created once when the enum initializes. getValue
 * returns those same objects on every call.
 */
package app.layout2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShapeType {
/**
 * The number in each name is the argument passed to ComposeValues.roundedCornerShape; for example,
 * RoundedCorner4 passes 4.
 */
RoundedCorner4(ComposeValues.roundedCornerShape(4)),
RoundedCorner20(ComposeValues.roundedCornerShape(20)),
RoundedCorner24(ComposeValues.roundedCornerShape(24)),
/**
 * Circular uses RoundedCornerShapeKt.getCircleShape with no size; the others a corner size in dp.
 */
Circular(RoundedCornerShapeKt.getCircleShape());

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final RoundedCornerShape value;

    private ShapeType(RoundedCornerShape value) {
        this.value = value;
    }

    public static EnumEntries<ShapeType> getEntries() {
        return $ENTRIES;
    }

    public final RoundedCornerShape getValue() {
        return this.value;
    }
}
