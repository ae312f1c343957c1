/*
 * Injects a Navigator by assigning it straight to the fragment's field.
 */
package app.election3;

import be.galtavia.navigation.Navigator;

public final class NavigatorBinder {
   public static final void setNavigator(ElectionNotificationFragment obj, Navigator navigator) {
      obj.navigator = navigator;
   }
}
