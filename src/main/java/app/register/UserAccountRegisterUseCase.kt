/*
 * Registers a user account by validating the form request, calling the repository and treating its
 * pending-state error responses as the expected outcome. A repository success is logged and turned
 * into a failure. Pending verification and pending registration both grant ElviNex consents with
 * the registration token from the response, and only pending registration goes on to finalize.
 * Every success carries the email, password and token; every failure becomes a FormError holding a
 * string resource.
 */
package app.register

import app.resources2.Result
import app.strings.AccountFormValidator
import app.strings.R
import app.consent.LoggedOutConsentUpdateRequest
import app.form.FormError
import app.form.RegisterRequest
import app.form.RegisterResult
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.register.RegisterRepoErrorResponse
import be.galtavia.useraccount.entities.register.RegisterRepoRequest
import extensions.mapFailure
import timber.log.Timber
import registration.FinalizeRegistrationUseCase
import elvinex.consent.DisconnectedElviNexConsentsUpdateUseCase

class UserAccountRegisterUseCase(
    private val userAccountRepository: UserAccountRepository,
    private val loggedOutUpdateElviNexConsentsUseCase: DisconnectedElviNexConsentsUpdateUseCase,
    private val finalizeRegistrationUseCase: FinalizeRegistrationUseCase,
) {

    /**
     * Validation runs first, and a validation failure is returned at once without contacting the
     * repository.
     */
    suspend fun registerWithRequest(formRequest: RegisterRequest): Result<RegisterResult, FormError> {

        val request = when (val request = AccountFormValidator.validateRegisterRequest(formRequest)) {
            is Result.Success -> request.success
            is Result.Failure -> return Result.Failure(request.failure)
        }

        return register(request)
    }

    private suspend fun register(
        request: RegisterRepoRequest,
    ): Result<RegisterResult, FormError> {
        // A working registration is expected to come back as a pending-state error response, which
        // is why Success is handled as the unexpected branch.
        return when (val result = userAccountRepository.register(request)) {
            is Result.Success -> unexpectedRegisterSuccess()
            is Result.Failure -> handleRegisterError(request, result.failure)
        }
    }

    /**
     * Both pending states lead to the consent update, but only PendingRegistration asks for
     * finalization afterwards; the remaining responses end here as failures.
     */
    private suspend fun handleRegisterError(
        request: RegisterRepoRequest,
        response: RegisterRepoErrorResponse,
    ): Result<RegisterResult, FormError> = when (response) {
        is RegisterRepoErrorResponse.PendingVerification -> updateElviNexConsents(request, response.registrationToken!!, false)
        is RegisterRepoErrorResponse.PendingRegistration -> updateElviNexConsents(request, response.registrationToken, true)
        // A server-side rejection of the submitted values maps to the validation error message.
        RegisterRepoErrorResponse.InvalidParametersValue -> {
            Result.Failure(FormError.Other(R.string.user_account_error_validation))
        }

        is RegisterRepoErrorResponse.Unknown -> {
            // Unknown responses are logged in full before being reported as the generic profile
            // error.
            Timber.Forest.w("Unexpected error occurred while registering: $response")
            Result.Failure(FormError.Other(R.string.request_error_generic_profile))
        }
    }

    private fun unexpectedRegisterSuccess(): Result<RegisterResult, FormError> {
        Timber.Forest.w("Unexpected result, register return a success instead of a PendingVerification error")
        return Result.Failure(FormError.Other(R.string.login_error_register))
    }

    /**
     * Consent is always sent as granted, keyed by the registration token. Any failure of the
     * consent update, whatever its cause, becomes the login_error_register message.
     */
    private suspend fun updateElviNexConsents(
        request: RegisterRepoRequest,
        token: String,
        shouldFinalizeRegistration: Boolean,
    ): Result<RegisterResult, FormError> = when (loggedOutUpdateElviNexConsentsUseCase(
        LoggedOutConsentUpdateRequest(registrationToken = token, isGranted = true),
    )) {
        is Result.Success -> {
            // Pending verification skips finalization and returns the token unchanged as
            // finalizeToken.
            if (!shouldFinalizeRegistration) {
                Result.Success(
                    RegisterResult(
                        registeredEmail = request.email,
                        registeredPassword = request.password,
                        finalizeToken = token,
                    ),
                )
            } else {
                finalizeRegistration(request, token)
            }
        }

        is Result.Failure -> Result.Failure(FormError.Other(R.string.login_error_register))
    }

    /**
     * Declaring Unit as the failure type lets mapFailure apply LoginErrorMapper. A finalization
     * failure therefore ends as Failure(FormError.Other(login_error_register)), while a success
     * returns the same RegisterResult that the pending-verification path builds.
     */
    private suspend fun finalizeRegistration(
        request: RegisterRepoRequest,
        token: String,
    ): Result<RegisterResult, FormError> =
        when (val result = finalizeRegistrationUseCase(token)) {
            is Result.Success -> Result.Success<RegisterResult, Unit>(
                RegisterResult(
                    registeredEmail = request.email,
                    registeredPassword = request.password,
                    finalizeToken = token,
                ),
            )

            is Result.Failure -> Result.Failure<RegisterResult, Unit>(result.failure)
        }
            .mapFailure(LoginErrorMapper)
}
