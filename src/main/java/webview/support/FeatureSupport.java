package webview.support;

import webkit.FeatureRegistry;

public class FeatureSupport {
    /**
     * Plain delegation to FeatureRegistry, with no caching or checks of its own.
     */
    public static boolean isSupported(final String feature) {
        return FeatureRegistry.isSupported(feature);
    }
}
