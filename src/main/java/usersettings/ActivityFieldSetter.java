/*
 * Puts dependencies into a MyProfileFragment: the navigator through its setter, the callbacks
 * straight into its userSettingsNavigator field.
 */
package usersettings;

import be.galtavia.navigation.Navigator;

public final class ActivityFieldSetter {
  public static void setNavigator(MyProfileFragment target, Navigator navigator) {
    target.setNavigator(navigator);
  }

  public static void setCallbacks(MyProfileFragment target, SettingsCallbacks callbacks) {
    target.userSettingsNavigator = callbacks;
  }
}
