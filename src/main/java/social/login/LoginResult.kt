/*
 * Represents social login outcomes: cancellation, pending registration with a token and consent,
 * or an error message id.
 */
package social.login

import app.consent.Consent

sealed class LoginResult {
    data object Canceled : LoginResult()
    data class PendingRegistration(
        val registrationToken: String,
        val consent: Consent,
    ) : LoginResult()
    data class Other(val errorMessageId: Int) : LoginResult()
}
