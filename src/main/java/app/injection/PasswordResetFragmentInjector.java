/*
 * Implemented by the component HiltPasswordResetFragment casts generatedComponent() to for
 * injecting.
 */
package app.injection;

import be.galtavia.login.PasswordResetFragment;

public interface PasswordResetFragmentInjector {
  void injectPasswordResetFragment(PasswordResetFragment passwordResetFragment);
}
