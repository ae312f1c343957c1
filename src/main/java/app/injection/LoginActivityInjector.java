/*
 * Implemented by the component HiltActivity casts generatedComponent() to before injecting.
 */
package app.injection;

import be.galtavia.login.LoginWizardActivity;

public interface LoginActivityInjector {
  void injectLoginWizardActivity(LoginWizardActivity loginWizardActivity);
}
