/*
 * Static setters storing injected values in RegisterFragment fields: setLoginComponent writes the
 * navigator field, and setNavigator writes oldNavigator.
 */
package app.injection;

import be.galtavia.login.LoginNavigator2;
import be.galtavia.login.RegisterFragment;
import be.galtavia.navigation.Navigator;

public final class RegisterFragmentFieldInjector {
  public static void setLoginComponent(RegisterFragment _self, LoginNavigator2 loginComponent) {
    _self.navigator = loginComponent;
  }

  public static void setNavigator(RegisterFragment _self, Navigator navigator) {
    _self.oldNavigator = navigator;
  }
}
