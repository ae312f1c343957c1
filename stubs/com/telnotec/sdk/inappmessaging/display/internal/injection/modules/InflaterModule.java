// Stand-in for TelnoTec's inflater module (InflaterModule): the display bounds from the display metrics.
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import android.graphics.Rect;
import android.util.DisplayMetrics;

public class InflaterModule {

    private final DisplayMetrics metrics;

    public InflaterModule(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public Rect providesDisplayBounds() {
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
