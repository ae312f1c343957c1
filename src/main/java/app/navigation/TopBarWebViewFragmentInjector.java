/*
 * Names the method that TopBarWebViewFragmentHiltBase.inject calls on its generated component to
 * inject the fragment.
 */
package app.navigation;

import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment;

public interface TopBarWebViewFragmentInjector {
    void injectTopBarFragment(DefaultWebViewWithTopBarFragment defaultWebViewWithTopBarFragment);
}
