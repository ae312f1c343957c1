/*
 * Submits a logged-out consent update built from the registration token and the consent flag. If
 * that succeeds, it logs in with the request's email and password and returns the login result
 * unchanged.
 */
package login

import app.auth2.ConsentLoginRequest
import app.auth2.LoginRequest
import app.auth2.RegistrationState
import app.consent.LoggedOutConsentUpdateRequest
import app.resources2.Result
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import elvinex.consent.DisconnectedElviNexConsentsUpdateUseCase

class UserAccountConsentLoginUseCase(
    private val userAccountRepository: UserAccountRepository,
    private val loggedOutUpdateElviNexConsentsUseCase: DisconnectedElviNexConsentsUpdateUseCase,
    private val userAccountLoginUseCase: UserAccountLoginUseCase
) {

    suspend operator fun invoke(request: ConsentLoginRequest): Result<Unit, RegistrationState> {
        // Only whether the consent result is Success or Failure matters here, because its payload
        // is never read.
        return when (loggedOutUpdateElviNexConsentsUseCase(
            LoggedOutConsentUpdateRequest(request.registrationToken, request.isConsentGranted)
        )) {
            is Result.Success -> {
                userAccountLoginUseCase(LoginRequest(request.email, request.password))
            }

            is Result.Failure -> {
                // The session is logged out and no login is attempted, so a rejected consent
                // yields the generic register-error state.
                userAccountRepository.logout()
                Result.Failure(
                    RegistrationState.Other(
                        errorMessageId = StringResourceIds.login_error_register
                    )
                )
            }
        }
    }
}
