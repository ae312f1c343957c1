/*
 * Request that carries only the email address for a password reset call.
 */
package be.galtavia.useraccount.gigya.entities.resetpassword

internal data class ResetPasswordGigyaRequest(
    val email: String
)
