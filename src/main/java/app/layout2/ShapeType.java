package app.layout2;

import hz.a_2;
import hz.b_2;

import j0.f_2;
import j0.g_2;
import j3.h_2;

public enum ShapeType {
RoundedCorner4(g_2.c(h_2.k(4))),
RoundedCorner20(g_2.c(h_2.k(20))),
RoundedCorner24(g_2.c(h_2.k(24))),
/**
 * Circular uses g_2.e with no size; the others pass a corner size through h_2.k.
 */
Circular(g_2.e());

    private static final a_2 $ENTRIES = b_2.a(values());
    private final f_2 value;

    private ShapeType(f_2 value) {
        this.value = value;
    }

    public static a_2<ShapeType> getEntries() {
        return $ENTRIES;
    }

    public final f_2 getValue() {
        return this.value;
    }
}
