/*
 * Static setters that write dependencies straight into an ErrorView's fields, the Navigator into
 * oldNavigator and the ConnectivityHelper into connectivityHelper.
 */
package app.ui2;

import be.galtavia.modularisationhelper.ErrorView;
import be.galtavia.navigation.Navigator;

public final class ErrorViewBindings {
  public static void setNavigator(ErrorView thiz, Navigator navigator) {
    thiz.oldNavigator = navigator;
  }

  public static void setListener(ErrorView thiz, ConnectivityHelper connectivityHelper) {
    thiz.connectivityHelper = connectivityHelper;
  }
}
