package app.layout2;

import j3.h_2;

public final class Dimens {

    /**
     * Getters only read static fields, so this shared instance holds no state.
     */
    public static final Dimens instance = new Dimens();

    /**
     * h_2.k applies to 300, 600 and 960 once at class load.
     */
    public static final float compactWidth = h_2.k(300);

    public static final float mediumWidth = h_2.k(600);

    public static final float expandedWidth = h_2.k(960);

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
