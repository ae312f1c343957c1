/*
 * Implemented by the component that HiltPasswordResetSuccessFragment casts generatedComponent() to
 * for injection.
 */
package app.injection;

import be.galtavia.login.PasswordResetSuccessFragment;

public interface PasswordResetSuccessFragmentInjector {
  void injectPasswordResetSuccessFragment(PasswordResetSuccessFragment passwordResetSuccessFragment);
}
