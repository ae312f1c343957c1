/*
 * Assigns injected objects directly into SettingsFragment fields: injectSettingsStore fills
 * navigator and injectNavigator fills oldNavigator.
 */
package settings.ui;

import app.deeplink.NavigationCommands;
import be.galtavia.navigation.Navigator;

public final class FragmentFieldInjector {
  public static void injectSettingsStore(SettingsFragment fragment, NavigationCommands SettingsStore) {
    fragment.navigator = SettingsStore;
  }

  public static void injectNavigator(SettingsFragment fragment, Navigator Navigator) {
    fragment.oldNavigator = Navigator;
  }
}
