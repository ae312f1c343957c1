/*
 * Carries the email for a password reset request; the email may be null.
 */
package password

data class ResetPasswordRequest(
  val email: String?,
)
