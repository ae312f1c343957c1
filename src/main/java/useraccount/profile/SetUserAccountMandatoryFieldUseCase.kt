/*
 * Checks a user's mandatory profile fields against their current account and saves them, returning
 * either Unit or a FormValidation that carries a string resource id for the UI. invoke reads the
 * current account and stops with a fetch-profile error when there is none. Otherwise it runs the
 * validator, and only the request the validator builds reaches the repository. Each repository
 * error is then turned into a FormValidation by toFailure.
 */
package useraccount.profile

import app.resources2.AppLog
import app.resources2.Result
import app.strings.AccountFormValidator
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoRequest
import extensions.mapFailure
import kotlinx.coroutines.flow.first
import profile.model.FormValidation
import profile.model.UpdateProfileMandatoryFieldRequest

class SetUserAccountMandatoryFieldUseCase(private val userAccountRepository: UserAccountRepository) {

    suspend operator fun invoke(request: UpdateProfileMandatoryFieldRequest): Result<Unit, FormValidation> {
        // first() suspends until the flow emits once and takes only that value, so later account
        // changes don't affect this call.
        val userAccount = userAccountRepository.latestUserAccount.first()
        if (userAccount == null) {
            return Result.Failure(
                FormValidation.Other(
                    errorMessageId = StringResourceIds.request_error_fetch_profile
                )
            )
        }
        // The validator needs both the user's input and the stored account, and its success value
        // is the repository request itself, so unvalidated input never reaches
        // updateMandatoryField.
        return when (val validation = AccountFormValidator.validateMandatoryFields(request, userAccount)) {
            is Result.Success -> updateMandatoryField(validation.success)
            is Result.Failure -> Result.Failure(validation.failure)
        }
    }

    private suspend fun updateMandatoryField(request: UpdateMandatoryFieldRepoRequest): Result<Unit, FormValidation> {
        // The repository's success payload is dropped here by narrowing it to Unit, so only the
        // error side is left to convert.
        val result: Result<Unit, UpdateMandatoryFieldRepoErrorResponse> =
            when (val response = userAccountRepository.updateMandatoryField(request)) {
                is Result.Success -> Result.Success(Unit)
                is Result.Failure -> Result.Failure(response.failure)
            }
        return result.mapFailure(::toFailure)
    }

    /**
     * Every branch returns FormValidation.Other with a message id; field-specific errors such as
     * ZipCodeIncorrect each get their own message, while Disconnected and Unknown get
     * profile-request messages.
     */
    private fun toFailure(it: UpdateMandatoryFieldRepoErrorResponse): FormValidation {
        return when (it) {
            UpdateMandatoryFieldRepoErrorResponse.Disconnected -> {
                FormValidation.Other(StringResourceIds.request_error_disconnected_profile)
            }

            UpdateMandatoryFieldRepoErrorResponse.FirstNameIncorrect ->
                FormValidation.Other(StringResourceIds.login_register_validation_error_missing_first_name)

            UpdateMandatoryFieldRepoErrorResponse.LastNameIncorrect ->
                FormValidation.Other(StringResourceIds.login_register_validation_error_missing_last_name)

            UpdateMandatoryFieldRepoErrorResponse.BirthDateIncorrect ->
                FormValidation.Other(StringResourceIds.request_birth_date_error)

            UpdateMandatoryFieldRepoErrorResponse.ZipCodeIncorrect ->
                FormValidation.Other(StringResourceIds.request_zip_code_error)

            UpdateMandatoryFieldRepoErrorResponse.CountryIncorrect ->
                FormValidation.Other(StringResourceIds.request_country_error)

            is UpdateMandatoryFieldRepoErrorResponse.Unknown -> {
                // Only Unknown is logged, because it is the one case with no dedicated message;
                // its string form goes into the log before the generic error is shown.
                AppLog.e("Unexpected error occurred while updating profile: $it")
                FormValidation.Other(StringResourceIds.request_error_generic_profile)
            }
        }
    }
}
