/*
 * Holds three fixed width breakpoints as Dp floats, exposed both as static fields and through
 * getters on the shared instance.
 */
package app.layout2;

import androidx.compose.ui.unit.DpKt;

public final class Dimens {

    /**
     * Single shared object that exists so callers can use the getters; it carries no state of its
     * own.
     */
    public static final Dimens instance = new Dimens();

    /**
     * DpKt.getDp applies to 300, 600 and 960 once at class load.
     */
    public static final float compactWidth = DpKt.getDp(300);

    public static final float mediumWidth = DpKt.getDp(600);

    public static final float expandedWidth = DpKt.getDp(960);

    public final float getCompactWidth() {
        return compactWidth;
    }

    public final float getMediumWidth() {
        return mediumWidth;
    }

    public final float getExpandedWidth() {
        return expandedWidth;
    }
}
