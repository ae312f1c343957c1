/*
 * Static setters that assign injected values to PasswordResetFragment fields: setLoginComponent
 * writes the navigator field, and setNavigator writes oldNavigator.
 */
package app.injection;

import be.galtavia.login.LoginNavigator2;
import be.galtavia.login.PasswordResetFragment;
import be.galtavia.navigation.Navigator;

public final class PasswordResetFragmentFieldInjector {
  public static void setLoginComponent(PasswordResetFragment _self,
      LoginNavigator2 loginComponent) {
    _self.navigator = loginComponent;
  }

  public static void setNavigator(PasswordResetFragment _self, Navigator navigator) {
    _self.oldNavigator = navigator;
  }
}
