/*
 * Cast from the generated component; HiltActivityBase calls it to inject.
 */
package app.deeplink;

import be.galtavia.navigation.NavigationActivity;

public interface ActivityInjector {
    void injectActivity(NavigationActivity navigationActivity);
}
