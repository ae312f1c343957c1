package app.layout2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import j0.g_2;
import j3.h_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShapeType {
RoundedCorner4(g_2.c(h_2.k(4))),
RoundedCorner20(g_2.c(h_2.k(20))),
RoundedCorner24(g_2.c(h_2.k(24))),
/**
 * Circular uses RoundedCornerShapeKt.getCircleShape with no size; the others pass a corner size through h_2.k.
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
