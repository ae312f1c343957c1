package settings.ui;

import be.galtavia.navigation.Navigator;

/**
 * Writes injected dependencies straight into SettingsFragment fields. Nothing here checks the
 * values for null.
 */
public final class FragmentFieldInjector {
  public static void injectSettingsStore(SettingsFragment fragment, ob.i_2 SettingsStore) {
    fragment.SettingsStore = SettingsStore;
  }

  public static void injectNavigator(SettingsFragment fragment, Navigator Navigator) {
    fragment.Navigator = Navigator;
  }
}
