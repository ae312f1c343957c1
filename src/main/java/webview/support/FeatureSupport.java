package webview.support;

import androidx.webkit.internal.WebViewFeatureInternal;

public class FeatureSupport {
    /**
     * Plain delegation to WebViewFeatureInternal, with no caching or checks of its own.
     */
    public static boolean isSupported(final String feature) {
        return WebViewFeatureInternal.isSupported(feature);
    }
}
