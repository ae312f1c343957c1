/*
 * Implemented by the component HiltRegisterFragment casts generatedComponent() to when injecting.
 */
package app.injection;

import be.galtavia.login.RegisterFragment;

public interface RegisterFragmentInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
