/*
 * Declares the call that WebViewFragmentHiltBase.inject makes on its generated component.
 */
package app.navigation;

import be.galtavia.defaultwebview.ui.DefaultWebViewFragment;

public interface WebViewFragmentInjector {
    void injectWebViewFragment(DefaultWebViewFragment webViewFragment);
}
