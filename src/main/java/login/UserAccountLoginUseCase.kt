/*
 * Turns a login request into either success or a RegistrationState that explains why login did not
 * complete. The request is validated first. Only a valid request reaches the repository, and an
 * invalid one makes the repository log out. Repository error responses are mapped case by case to
 * RegistrationState values. A pending registration also fetches consents before its state is
 * built.
 */
package login

import app.auth2.LoginRequest
import app.auth2.RegistrationState
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.login.LoginRepoErrorResponse
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import app.resources2.AppLog
import app.resources2.Result
import app.resources2.Result.Failure
import app.resources2.Result.Success
import app.strings.AccountFormValidator
import app.strings.StringResourceIds.login_error_default
import app.strings.StringResourceIds.login_error_register
import app.strings.StringResourceIds.user_account_error_account_temporarily_locked_out
import app.strings.StringResourceIds.user_account_error_invalid_credentials
import app.strings.StringResourceIds.user_account_error_pending_verification
import elvinex.consent.GetElviNexConsentsUseCase

class UserAccountLoginUseCase(
    private val userAccountRepository: UserAccountRepository,
    private val getElviNexConsentsUseCase: GetElviNexConsentsUseCase,
) {

    suspend operator fun invoke(
        loginRequest: LoginRequest
    ): Result<Unit, RegistrationState> {
        val requestValidationResult = AccountFormValidator.validateLoginRequest(loginRequest)
        return when (requestValidationResult) {
            is Success -> login(requestValidationResult.success)
            is Failure -> {
                // An invalid form ends any existing session through the repository, and the
                // validation failure is returned unchanged. The repository login is never
                // attempted on this path.
                userAccountRepository.logout()
                Failure(requestValidationResult.failure)
            }
        }
    }

    /**
     * The success value is rewrapped rather than returned as is, so the error type changes from
     * LoginRepoErrorResponse to RegistrationState.
     */
    private suspend fun login(request: LoginRepoRequest): Result<Unit, RegistrationState> =
        when (val result = userAccountRepository.login(request)) {
            is Success -> Success(result.success)
            is Failure -> onLoginFailure(result.failure)
        }

    private suspend fun onLoginFailure(response: LoginRepoErrorResponse): Result<Unit, RegistrationState> {

        // Because the when is an expression, every response kind needs a branch. The two object
        // cases are matched by equality and the others by type.
        val registrationState = when (response) {
            is LoginRepoErrorResponse.PendingVerification -> {
                buildPendingVerificationError(response)
            }
            is LoginRepoErrorResponse.PendingRegistration -> {
                onLoginPendingRegistrationFailure(response)
            }
            LoginRepoErrorResponse.InvalidCredentials -> {
                RegistrationState.Other(
                    errorMessageId = user_account_error_invalid_credentials,
                )
            }
            LoginRepoErrorResponse.AccountTemporarilyLockedOut -> {
                RegistrationState.Other(
                    errorMessageId = user_account_error_account_temporarily_locked_out,
                )
            }
            is LoginRepoErrorResponse.Unknown -> {
                // Unknown responses are logged in full and then reduced to the generic
                // registration error message.
                AppLog.e("Unexpected error occurred while login: $response")
                RegistrationState.Other(login_error_register)
            }
        }
        return Failure(registrationState)
    }

    private suspend fun onLoginPendingRegistrationFailure(
        registration: LoginRepoErrorResponse.PendingRegistration,
    ): RegistrationState {
        // Only a pending registration triggers this extra suspending consent call. Any result
        // other than Success falls back to the generic registration error.
        val result = getElviNexConsentsUseCase()
        return when (result) {
            is Success -> {
                // Continuing registration needs the token from the repository response together
                // with the consent returned by the consent use case.
                RegistrationState.PendingRegistration(
                    registrationToken = registration.registrationToken,
                    consent = result.success,
                )
            }
            else -> {
                // If we get an error when getting consent, just fallback to a generic error
                RegistrationState.Other(
                    errorMessageId = login_error_register,
                )
            }
        }
    }

    private fun buildPendingVerificationError(
        verification: LoginRepoErrorResponse.PendingVerification
    ) = verification.registrationToken?.let {
        RegistrationState.PendingVerification(
            errorMessageId = user_account_error_pending_verification,
            registrationToken = it,
        )
    } ?: RegistrationState.Other(
        errorMessageId = login_error_default,
    )
}
