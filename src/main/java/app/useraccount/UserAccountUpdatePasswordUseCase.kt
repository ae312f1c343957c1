/*
 * Validation runs first, and the repository is called only with the validated value, so an invalid
 * form makes no repository call. The repository's error enum is then mapped to a form state that
 * carries string resource ids.
 */
package app.useraccount

import app.password.PasswordFormState
import app.password.UpdatePasswordRequest
import app.resources2.Result
import app.strings.AccountFormValidator
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoErrorResponse

/**
 * Validates the password form and, when it is valid, changes the password of the signed-in user.
 * Validation errors come back as they are; repository errors become field or general errors.
 */
class UserAccountUpdatePasswordUseCase(private val userAccountRepository: UserAccountRepository) {
    /**
     * Success carries nothing; every detail of an outcome comes from the failure's
     * PasswordFormState.
     */
    suspend operator fun invoke(request: UpdatePasswordRequest): Result<Unit, PasswordFormState> {
        return when (val validation = AccountFormValidator.validateUpdatePassword(request)) {
            is Result.Success -> when (val result = userAccountRepository.updatePassword(validation.success)) {
                is Result.Success -> Result.Success(Unit)
                is Result.Failure -> Result.Failure(toFailure(result.failure))
            }
            is Result.Failure -> Result.Failure(validation.failure)
        }
    }

    /**
     * Field-specific errors fill one InvalidForm slot: a wrong current password fills the first, a
     * reused password the second, and the others stay null. Disconnection and unknown errors
     * become Other with a general message id.
     */
    private fun toFailure(error: UpdatePasswordRepoErrorResponse): PasswordFormState = when (error) {
        UpdatePasswordRepoErrorResponse.Disconnected ->
            PasswordFormState.Other(StringResourceIds.request_error_disconnected_profile)
        UpdatePasswordRepoErrorResponse.CurrentPasswordIncorrect ->
            PasswordFormState.InvalidForm(StringResourceIds.login_password_change_current_password_error, null, null, null)
        UpdatePasswordRepoErrorResponse.NewPasswordSameAsCurrentPassword ->
            PasswordFormState.InvalidForm(null, StringResourceIds.user_account_error_old_password_used, null, null)
        is UpdatePasswordRepoErrorResponse.Unknown ->
            PasswordFormState.Other(StringResourceIds.login_password_change_error)
    }
}
