/*
 * Static setters that write injected values into LoginHomeFragment fields: setLoginComponent
 * stores navigator, and setNavigator stores oldNavigator.
 */
package app.injection;

import be.galtavia.login.LoginHomeFragment;
import be.galtavia.login.LoginNavigator2;
import be.galtavia.navigation.Navigator;

public final class LoginHomeFragmentFieldInjector {
  public static void setLoginComponent(LoginHomeFragment _self, LoginNavigator2 loginComponent) {
    _self.navigator = loginComponent;
  }

  public static void setNavigator(LoginHomeFragment _self, Navigator navigator) {
    _self.oldNavigator = navigator;
  }
}
