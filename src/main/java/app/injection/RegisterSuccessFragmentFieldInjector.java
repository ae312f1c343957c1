/*
 * Static setters that copy injected values into RegisterSuccessFragment fields: setLoginComponent
 * assigns the navigator field, and setNavigator assigns oldNavigator.
 */
package app.injection;

import be.galtavia.login.LoginNavigator2;
import be.galtavia.login.RegisterSuccessFragment;
import be.galtavia.navigation.Navigator;

public final class RegisterSuccessFragmentFieldInjector {
  public static void setLoginComponent(RegisterSuccessFragment _self,
      LoginNavigator2 loginComponent) {
    _self.navigator = loginComponent;
  }

  public static void setNavigator(RegisterSuccessFragment _self, Navigator navigator) {
    _self.oldNavigator = navigator;
  }
}
