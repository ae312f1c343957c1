package app.navigation;

import be.galtavia.defaultwebview.ui.WebViewFragment;

public interface WebViewFragmentInjector {
    /**
     * Called at most once per fragment, from WebViewFragmentHiltBase.inject behind its injected
     * flag.
     */
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
