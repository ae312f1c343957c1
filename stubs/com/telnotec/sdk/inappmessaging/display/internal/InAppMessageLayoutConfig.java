// Stand-in for TelnoTec's in-app message layout settings (InAppMessageLayoutConfig): size as fractions of the display.
package com.telnotec.sdk.inappmessaging.display.internal;

public final class InAppMessageLayoutConfig {

    private final float maxWidthFraction;
    private final float maxHeightFraction;

    public InAppMessageLayoutConfig(float maxWidthFraction, float maxHeightFraction) {
        this.maxWidthFraction = maxWidthFraction;
        this.maxHeightFraction = maxHeightFraction;
    }

    public float getMaxWidthFraction() {
        return maxWidthFraction;
    }

    public float getMaxHeightFraction() {
        return maxHeightFraction;
    }
}
