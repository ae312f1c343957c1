// Stand-in for TelnoTec's web-view message binding (WebViewBindingWrapper): works out the message size from the display bounds and layout settings.
package com.telnotec.sdk.inappmessaging.display.internal.bindingwrappers;

import android.graphics.Rect;
import android.view.LayoutInflater;

import com.telnotec.sdk.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.telnotec.sdk.inappmessaging.model.InAppMessage;

/**
 * Max size is the display size times the config fraction, rounded: a 1080-pixel-wide display at
 * 0.9 gives 972.
 */
public final class WebViewBindingWrapper {

    private final Rect displayBounds;
    private final InAppMessageLayoutConfig config;
    private final LayoutInflater inflater;
    private final InAppMessage message;

    public WebViewBindingWrapper(Rect displayBounds, InAppMessageLayoutConfig config,
                                 LayoutInflater inflater, InAppMessage message) {
        this.displayBounds = displayBounds;
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }

    public InAppMessage getMessage() {
        return message;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public int getMaxWidth() {
        return Math.round(displayBounds.width() * config.getMaxWidthFraction());
    }

    public int getMaxHeight() {
        return Math.round(displayBounds.height() * config.getMaxHeightFraction());
    }
}
