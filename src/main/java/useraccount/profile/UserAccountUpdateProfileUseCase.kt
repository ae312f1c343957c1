/*
 * Validates a full profile update and saves it through the repository's setAccount, returning
 * either Unit or a FormError with a string resource id. A validation failure is returned as-is
 * without touching the repository. Repository failures are turned into disconnected or generic
 * profile messages, and unknown ones are also logged.
 */
package useraccount.profile

import app.resources2.AppLog
import app.resources2.Result
import app.strings.AccountFormValidator
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.setaccount.SetAccountProfileRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountRepoErrorResponse
import extensions.mapFailure
import profile.model.FormError
import profile.model.UpdateProfileRequest

class UserAccountUpdateProfileUseCase(private val userAccountRepository: UserAccountRepository) {

    suspend operator fun invoke(request: UpdateProfileRequest): Result<Unit, FormError> {
        // The validator's success value is the repository request, so validation must pass before
        // any network or storage call is made.
        return when (val validation = AccountFormValidator.validateAccountProfile(request)) {
            is Result.Success -> updateProfile(validation.success)
            is Result.Failure -> Result.Failure(validation.failure)
        }
    }

    private suspend fun updateProfile(validRequest: SetAccountProfileRepoRequest): Result<Unit, FormError> {
        // The updated account returned on success is not needed by callers
        val result: Result<Unit, SetAccountRepoErrorResponse> =
            when (val response = userAccountRepository.setAccount(validRequest)) {
                is Result.Success -> Result.Success(Unit)
                is Result.Failure -> Result.Failure(response.failure)
            }
        // Only the two repository error kinds are handled: Disconnected maps to its own message,
        // and Unknown is logged and then shown as the generic profile error.
        return result.mapFailure { err ->
            when (err) {
                SetAccountRepoErrorResponse.Disconnected ->
                    FormError.Other(StringResourceIds.request_error_disconnected_profile)

                is SetAccountRepoErrorResponse.Unknown -> {
                    AppLog.e("Unexpected error occurred while updating profile: $err")
                    FormError.Other(StringResourceIds.request_error_generic_profile)
                }
            }
        }
    }
}
