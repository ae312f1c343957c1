/*
 * Declares the injection call whose interface TopBarWebViewActivityHiltBase.inject casts its
 * generated component to.
 */
package app.navigation;

import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity;

public interface TopBarWebViewActivityInjector {
    void injectTopBarActivity(DefaultWebViewWithTopBarActivity defaultWebViewWithTopBarActivity);
}
