package app.injection;

import be.galtavia.login.LoginNavigator2;
import be.galtavia.login.LoginWizardActivity;

public final class HiltActivityFieldInjector {
  public static void setLoginComponent(LoginWizardActivity _self,
      LoginNavigator2 loginComponent) {
    // Stores into loginWizardNavigator as given, with no null check.
    _self.loginWizardNavigator = loginComponent;
  }
}
