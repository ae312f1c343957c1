/*
 * Writes each dependency straight into a public field of a UserSettingsHomeFragment, one static
 * method per field. The field names differ from the method names: setWidget fills navigator,
 * setNavigator fills oldNavigator, and setSettingsStore fills trackerClient.
 */
package usersettings;

import be.galtavia.navigation.Navigator;
import app.deeplink.NavigationCommands;
import tracker.TrackerClient;

public final class FragmentFieldSetter {
  public static void setWidget(UserSettingsHomeFragment target, NavigationCommands widget) {
    target.navigator = widget;
  }

  public static void setNavigator(UserSettingsHomeFragment target, Navigator o) {
    target.oldNavigator = o;
  }

  public static void setSettingsStore(UserSettingsHomeFragment target, TrackerClient o) {
    target.trackerClient = o;
  }

  public static void setCallbacks(UserSettingsHomeFragment target, SettingsCallbacks o) {
    target.userSettingsNavigator = o;
  }
}
