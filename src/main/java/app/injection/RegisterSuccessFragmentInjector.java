/*
 * Implemented by the component HiltRegisterSuccessFragment casts generatedComponent() to for
 * injection.
 */
package app.injection;

import be.galtavia.login.RegisterSuccessFragment;

public interface RegisterSuccessFragmentInjector {
  void injectRegisterSuccessFragment(RegisterSuccessFragment registerSuccessFragment);
}
