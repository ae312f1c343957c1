/*
 * Models the outcomes of a registration attempt as a closed set of states, each carrying string
 * resource ids for messages or the registration token needed to continue.
 */
package app.auth2

import androidx.annotation.StringRes
import app.consent.Consent

sealed class RegistrationState {
    data class Other(
        @StringRes val errorMessageId: Int,
    ) : RegistrationState()

    /**
     * Each field's message id is nullable, so a form can flag only the email or only the password.
     */
    data class InvalidForm(
        @StringRes val emailErrorMessageId: Int?,
        @StringRes val passwordErrorMessageId: Int?,
    ) : RegistrationState()

    data class PendingVerification(
        @StringRes val errorMessageId: Int,
        val registrationToken: String,
    ) : RegistrationState()

    data class PendingRegistration(
        val registrationToken: String,
        val consent: Consent,
    ) : RegistrationState()
}
