// Stand-in for TelnoTec's layout-settings module (InflaterConfigModule): portrait and landscape sizes of web-view messages.
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import com.telnotec.sdk.inappmessaging.display.internal.InAppMessageLayoutConfig;

public class InflaterConfigModule {

    public InAppMessageLayoutConfig providesPortraitWebViewLayoutConfig() {
        return new InAppMessageLayoutConfig(0.9f, 0.8f);
    }

    public InAppMessageLayoutConfig providesLandscapeWebViewLayoutConfig() {
        return new InAppMessageLayoutConfig(0.7f, 0.9f);
    }
}
