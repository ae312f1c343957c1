/*
 * Static helpers that each write one argument straight into a public field of an EpgFragment, with
 * no null check. The target field is fixed by the argument type: AdLoaderListener,
 * SessionController, NavigationCommands or Navigator. The method name does not decide it.
 */
package app.epg;

import app.deeplink.NavigationCommands;
import app.navigation3.SessionController;
import be.galtavia.epg.EpgFragment;
import be.galtavia.navigation.Navigator;

import advertising.AdLoaderListener;

public final class EpgDependencySetters {
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void setEpgDependency(EpgFragment component, AdLoaderListener o) {component.adLoaderListener = o;}
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void setViewDependency(EpgFragment component, SessionController o) {component.chartbeatHelper = o;}
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void setPlayerDependency(EpgFragment component, NavigationCommands o) {component.tracker = o;}
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void setNavigationDependency(EpgFragment component, Navigator o) {component.oldNavigator = o;}
}
