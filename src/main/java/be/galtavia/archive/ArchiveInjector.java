/*
 * Fills the dependency fields of an ArchiveFragment with one static setter per field, each a
 * single direct assignment with no null check. Setter and field names differ: setRouter writes
 * navigationHelper and setViewModelCallbacks writes viewModelFactory, while setNavigator writes
 * the matching navigator field.
 */
package be.galtavia.archive;

import app.deeplink.NavigationCommands;

import app.navigation3.SessionController;

import be.galtavia.navigation.Navigator;

public final class ArchiveInjector {
  public static void setFooterListener(ArchiveFragment instance, SessionController footerListener) {
    instance.chartbeatHelper = footerListener;
  }

  public static void setNavigator(ArchiveFragment instance, NavigationCommands navigator) {
    instance.navigator = navigator;
  }

  public static void setRouter(ArchiveFragment instance, Navigator router) {
    instance.navigationHelper = router;
  }

  public static void setViewModelCallbacks(ArchiveFragment instance, ArchiveViewModel.ViewModelFactory viewModelCallbacks) {
    instance.viewModelFactory = viewModelCallbacks;
  }
}
