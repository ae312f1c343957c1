/*
 * Pairs the email of a password reset with a message id.
 */
package password

data class ResetPasswordResponse(
  val email: String,
  val messageId: Int,
)
