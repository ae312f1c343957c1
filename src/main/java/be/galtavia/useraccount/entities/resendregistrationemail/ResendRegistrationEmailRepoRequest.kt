/*
 * Wraps the registration token needed to resend the registration email.
 */
package be.galtavia.useraccount.entities.resendregistrationemail

data class ResendRegistrationEmailRepoRequest(
    val registrationToken: String,
)
