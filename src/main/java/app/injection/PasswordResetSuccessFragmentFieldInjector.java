/*
 * Static setters that place injected values into PasswordResetSuccessFragment fields:
 * setLoginComponent sets the navigator field, and setNavigator sets the oldNavigator field.
 */
package app.injection;

import be.galtavia.login.LoginNavigator2;
import be.galtavia.login.PasswordResetSuccessFragment;
import be.galtavia.navigation.Navigator;

public final class PasswordResetSuccessFragmentFieldInjector {
  public static void setLoginComponent(PasswordResetSuccessFragment _self,
      LoginNavigator2 loginComponent) {
    _self.navigator = loginComponent;
  }

  public static void setNavigator(PasswordResetSuccessFragment _self, Navigator navigator) {
    _self.oldNavigator = navigator;
  }
}
