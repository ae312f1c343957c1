/*
 * Static setters writing injected values into LoginFragment fields: setLoginComponent fills
 * navigator, and setNavigator fills oldNavigator.
 */
package app.injection;

import be.galtavia.login.LoginFragment;
import be.galtavia.login.LoginNavigator2;
import be.galtavia.navigation.Navigator;

public final class LoginFragmentFieldInjector {
  public static void setLoginComponent(LoginFragment _self, LoginNavigator2 loginComponent) {
    _self.navigator = loginComponent;
  }

  public static void setNavigator(LoginFragment _self, Navigator navigator) {
    _self.oldNavigator = navigator;
  }
}
