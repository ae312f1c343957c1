/*
 * Declares the call WebViewActivityHiltBase.inject makes on its generated component.
 */
package app.navigation;

import be.galtavia.defaultwebview.ui.DefaultWebViewActivity;

public interface WebViewActivityInjector {
    void injectActivity(DefaultWebViewActivity defaultWebViewActivity);
}
