/*
 * Same injection pattern for DefaultWebViewFragment, writing each dependency into a field that
 * must be visible within this package.
 */
package be.galtavia.defaultwebview.ui;

/**
 * Assigns dependencies straight into DefaultWebViewFragment fields. Each call overwrites the previous
 * value, and null is stored as given.
 */
public final class WebViewFragmentInjector {

    /**
     * callbacks, a SettingsStore, lands in localPreferencesHelper.
     */
    public static final void injectCallbacks(be.galtavia.defaultwebview.ui.DefaultWebViewFragment fragment, app.settings.SettingsStore callbacks) {
        fragment.localPreferencesHelper = callbacks;
    }

    public static final void injectTracker(be.galtavia.defaultwebview.ui.DefaultWebViewFragment fragment, app.deeplink.NavigationCommands tracker) {
        // tracker, a NavigationCommands, is stored as navigator.
        fragment.navigator = tracker;
    }

    public static final void injectRouter(be.galtavia.defaultwebview.ui.DefaultWebViewFragment fragment, be.galtavia.navigation.Navigator router) {
        // router, a Navigator, goes to oldNavigator, kept apart from the navigator field.
        fragment.oldNavigator = router;
    }

    public static final void injectWindow(be.galtavia.defaultwebview.ui.DefaultWebViewFragment fragment, be.galtavia.defaultwebview.ui.DefaultWebViewViewModel.Factory window) {
        // window is the view-model factory.
        fragment.viewModelFactory = window;
    }
}
