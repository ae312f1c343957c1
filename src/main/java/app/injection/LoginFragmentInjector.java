/*
 * Implemented by the component HiltLoginFragment casts generatedComponent() to for injection.
 */
package app.injection;

import be.galtavia.login.LoginFragment;

public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
