package social.login

import app.consent.Consent2

/**
 * A sealed set, so a when over these results needs no else branch.
 */
sealed class LoginResult {
    data object Canceled : LoginResult()
    data class PendingRegistration(
        val registrationToken: String,
        val consent: Consent2,
    ) : LoginResult()
    data class Other(val errorMessageId: Int) : LoginResult()
}
