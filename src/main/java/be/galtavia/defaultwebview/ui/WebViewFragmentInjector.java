package be.galtavia.defaultwebview.ui;

/**
 * Assigns dependencies straight into WebViewFragment fields. Each call overwrites the previous
 * value, and null is stored as given.
 */
public final class WebViewFragmentInjector {

    public static final void injectCallbacks(be.galtavia.defaultwebview.ui.WebViewFragment fragment, app.settings.SettingsStore callbacks) {
        fragment.callbacks = callbacks;
    }

    public static final void injectTracker(be.galtavia.defaultwebview.ui.WebViewFragment fragment, app.deeplink.NavigationCommands tracker) {
        fragment.tracker = tracker;
    }

    public static final void injectRouter(be.galtavia.defaultwebview.ui.WebViewFragment fragment, be.galtavia.navigation.Navigator router) {
        fragment.router = router;
    }

    public static final void injectWindow(be.galtavia.defaultwebview.ui.WebViewFragment fragment, be.galtavia.defaultwebview.ui.DefaultWebViewViewModel.Factory window) {
        fragment.window = window;
    }
}
