/*
 * Static setters that store an ActivityNavigator, a view-model factory and a NavigationCommands
 * value into a NavigationFragment's fields, one field per method; calling one again replaces the
 * earlier value.
 */
package be.galtavia.navigation;

import app.deeplink.NavigationCommands;

public final class NavigationInjector {

    public static void injectNavigationLink(NavigationFragment instance, ActivityNavigator oldNavigator) {
        instance.oldNavigatorImpl = oldNavigator;
    }

    public static void injectNavigationState(
            NavigationFragment instance,
            NavigationViewModel.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationHost(NavigationFragment instance, NavigationCommands pendingState) {
        instance.pendingState = pendingState;
    }
}
