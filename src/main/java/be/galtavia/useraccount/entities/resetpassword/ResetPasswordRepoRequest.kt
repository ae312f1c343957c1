/*
 * Carries the email address whose password should be reset.
 */
package be.galtavia.useraccount.entities.resetpassword

data class ResetPasswordRepoRequest(
    val email: String,
)
