/*
 * Implemented by the component HiltLoginHomeFragment casts generatedComponent() to when injecting.
 */
package app.injection;

import be.galtavia.login.LoginHomeFragment;

public interface LoginHomeFragmentInjector {
  void injectLoginHomeFragment(LoginHomeFragment loginHomeFragment);
}
