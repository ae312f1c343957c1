/*
 * Handles a password-reset request by validating the form and, if it is valid, asking the account
 * repository to send the reset. invoke validates first, and only a successful validation reaches
 * resetPassword. resetPassword calls the repository and routes its errors to handleResetError.
 * Every outcome becomes a Result of ResetPasswordResponse or FormValidationResult. A login with no
 * linked account reports the same success message as a real reset, while unknown errors produce a
 * generic failure message.
 */
package app.useraccount.resetpassword

import app.resources2.Result
import app.strings.AccountFormValidator
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoErrorResponse
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoRequest
import password.FormValidationResult
import password.ResetPasswordRequest
import password.ResetPasswordResponse
import timber.log.Timber

class ResetPasswordUseCase(
    private val repository: UserAccountRepository
) {
    suspend operator fun invoke(formData: ResetPasswordRequest):
            Result<ResetPasswordResponse, FormValidationResult> {
        // On a validation failure, the failure value is passed through unchanged and the
        // repository is never called.
        return when (val result = AccountFormValidator.validateResetPassword(formData)) {
            is Result.Success -> {
                resetPassword(result.success)
            }
            is Result.Failure -> Result.Failure(result.failure)
        }
    }

    fun handleResetError(
        email: String,
        errorResponse: ResetPasswordRepoErrorResponse
    ): Result<ResetPasswordResponse, FormValidationResult> {
        Timber.d("onRequestPasswordResetFailure=$errorResponse")
        return when (errorResponse) {
            // Returned as success with the same message id as a real reset, so the caller cannot
            // tell this case apart from a successful one.
            ResetPasswordRepoErrorResponse.NoAccountLinkedToLogin -> {
                Result.Success(
                    ResetPasswordResponse(
                        email = email,
                        messageId = StringResourceIds.login_password_reset_resend_success
                    )
                )
            }
            is ResetPasswordRepoErrorResponse.Unknown -> {
                // Logged at error level; the caller receives only the generic reset-error message
                // id.
                Timber.e("Unexpected error occurred while requesting a password reset: $errorResponse")
                Result.Failure(
                    FormValidationResult.Other(StringResourceIds.login_error_password_reset)
                )
            }
        }
    }

    private suspend fun resetPassword(
        repoRequest: ResetPasswordRepoRequest
    ): Result<ResetPasswordResponse, FormValidationResult> {
        return when (val result = repository.resetPassword(repoRequest)) {
            is Result.Success -> {
                // The response echoes the request's email together with the resend-success message
                // id.
                Result.Success(
                    ResetPasswordResponse(email = repoRequest.email, messageId = StringResourceIds.login_password_reset_resend_success)
                )
            }
            is Result.Failure -> {
                handleResetError(repoRequest.email, result.failure)
            }
        }
    }
}
