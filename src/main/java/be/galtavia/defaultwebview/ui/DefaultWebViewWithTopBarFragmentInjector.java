/*
 * Static setters that write dependencies straight into DefaultWebViewWithTopBarFragment fields,
 * overwriting any earlier value. Parameter names don't match the fields: callbacks fills
 * localPreferencesHelper, tracker fills navigator, router fills oldNavigator and window fills
 * viewModelFactory.
 */
package be.galtavia.defaultwebview.ui;

public final class DefaultWebViewWithTopBarFragmentInjector {

    public static final void injectCallbacks(be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment fragment, app.settings.SettingsStore callbacks) {
        fragment.localPreferencesHelper = callbacks;
    }

    public static final void injectTracker(be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment fragment, app.deeplink.NavigationCommands tracker) {
        fragment.navigator = tracker;
    }

    public static final void injectRouter(be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment fragment, be.galtavia.navigation.Navigator router) {
        fragment.oldNavigator = router;
    }

    public static final void injectWindow(be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment fragment, be.galtavia.defaultwebview.ui.DefaultWebViewViewModel.Factory window) {
        fragment.viewModelFactory = window;
    }
}
