/*
 * Backs a screen where the user completes required profile fields, keeping all screen data in one
 * observable `state` that every method replaces with a modified copy. On creation it loads the
 * account, records which fields are missing and prefills the editable values. The change handlers
 * write user input into that state, and save builds a request from it. A successful save shows a
 * message, while a failed one is turned into per-field error ids through `applyEvent`. Delete and
 * logout run their use cases and then close the dialog.
 */
package app.profile.mandatoryfields

import profile.Gender
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.onFailure
import app.resources2.onSuccess
import getaccount.GetUserAccountUseCase
import kotlinx.coroutines.launch
import logout.LogoutUserUseCase
import mandatoryfields.MandatoryFieldsScreenUiState
import profile.mandatory.ProfileStrings
import profile.model.FormValidation
import profile.model.UpdateProfileMandatoryFieldRequest
import useraccount.delete.DeleteUserAccountUseCase
import useraccount.profile.SetUserAccountMandatoryFieldUseCase

class MandatoryFieldsViewModel(
    private val deleteUserAccountUseCase: DeleteUserAccountUseCase,
    private val getUserAccountUseCases: GetUserAccountUseCase,
    private val logoutUserUseCases: LogoutUserUseCase,
    private val setUserAccountMandatoryFieldUseCase: SetUserAccountMandatoryFieldUseCase
) : ViewModel() {
    /**
     * Compose snapshot state: assigning a new copy is what makes the UI recompose, and the private
     * setter keeps every write inside this class.
     */
    var state by mutableStateOf(MandatoryFieldsScreenUiState())
        private set

    init {
        // Loads the account and flags every mandatory field that is still missing
        viewModelScope.launch {
            // A null account leaves every local value null, so every flag below becomes true and
            // every field starts empty.
            val userAccount = getUserAccountUseCases.execute()
            val firstName = userAccount?.firstName
            val lastName = userAccount?.lastName
            val birthDay = userAccount?.birthDay
            val birthMonth = userAccount?.birthMonth
            val birthYear = userAccount?.birthYear
            val gender = userAccount?.gender
            val zipCode = userAccount?.postcode
            val country = userAccount?.country
            val isFirstNameMustBeCompleted = firstName.isNullOrEmpty()
            val isLastNameMustBeCompleted = lastName.isNullOrEmpty()
            // The date counts as missing if any part is null or empty. For example, day "12",
            // month "" and year "1990" gives true.
            val isBirthDateMustBeCompleted = listOf(birthDay,birthMonth,birthYear).any{ it.isNullOrEmpty()}
            // Gender is checked only for null, since there is no empty string case to test.
            val isGenderMustBeCompleted = gender == null
            val isZipCodeMustBeCompleted = zipCode.isNullOrEmpty()
            val isCountryMustBeCompleted = country.isNullOrEmpty()
            // The loaded values also become the editable values, so saving without edits sends
            // back what was loaded.
            state = state.copy(
                isFirstNameMustBeCompleted = isFirstNameMustBeCompleted,
                isLastNameMustBeCompleted = isLastNameMustBeCompleted,
                isBirthDateMustBeCompleted = isBirthDateMustBeCompleted,
                isGenderMustBeCompleted = isGenderMustBeCompleted,
                isZipCodeMustBeCompleted = isZipCodeMustBeCompleted,
                isCountryMustBeCompleted = isCountryMustBeCompleted,
                firstName = firstName,
                lastName = lastName,
                birthDay = birthDay,
                birthMonth = birthMonth,
                birthYear = birthYear,
                gender = gender,
                zipCode = zipCode,
                country = country
            )
        }
    }

    /**
     * Maps a validation result onto the state. InvalidForm overwrites all eight error ids
     * together, so a later validation fully replaces earlier field errors. Other sets only the
     * general message id. Any other FormValidation kind leaves the state unchanged.
     */
    fun applyEvent(event: FormValidation) {
        when (event) {
            is FormValidation.InvalidForm -> {
                state = state.copy(
                    firstNameErrorMessageId = event.firstNameErrorMessageId,
                    lastNameErrorMessageId = event.lastNameErrorMessageId,
                    zipCodeErrorMessageId = event.zipCodeErrorMessageId,
                    countryCodeErrorMessageId = event.countryErrorMessageId,
                    birthDayErrorMessageId = event.birthDayErrorMessageId,
                    birthMonthErrorMessageId = event.birthMonthErrorMessageId,
                    birthYearErrorMessageId = event.birthYearErrorMessageId,
                    birthDateErrorMessageId = event.birthDateErrorMessageId
                )
            }

            is FormValidation.Other -> {
                state = state.copy(messageId = event.errorMessageId)
            }

            else -> {}
        }
    }

    fun onDeleteAccountPress() {
        viewModelScope.launch {
            // Deletion is turned off before the call. It is turned back on only in the failure
            // branch, so after a successful delete it stays off.
            state = state.copy(isAccountDeletionAllowed = false)
            deleteUserAccountUseCase
                .invoke()
                .onSuccess {
                    val messageId = ProfileStrings.profile_delete_account_valid_message
                    // messageId also carries the success message shown to the user.
                    state = state.copy(showDialog = false, messageId = messageId)
                }.onFailure {
                    val messageId = ProfileStrings.profile_delete_account_error_message
                    state = state.copy(
                        showDialog = false,
                        isAccountDeletionAllowed = true,
                        messageId = messageId
                    )
                }
        }
    }

    fun onLogOutPress() {
        viewModelScope.launch {
            // The dialog closes only after the logout call returns.
            logoutUserUseCases.execute()
            state = state.copy(showDialog = false)
        }
    }

    fun onSavePress() {
        // The request is read from the state before the coroutine starts, so edits made while the
        // save runs are not included. A null gender is sent as Unspecified.
        val request = UpdateProfileMandatoryFieldRequest(
            firstName = state.firstName,
            lastName = state.lastName,
            birthDay = state.birthDay,
            birthMonth = state.birthMonth,
            birthYear = state.birthYear,
            gender = state.gender ?: Gender.Unspecified,
            zipCode = state.zipCode,
            country = state.country
        )
        viewModelScope.launch {
            // The failure value is passed straight to `applyEvent`, which handles InvalidForm and
            // Other and ignores any other kind.
            setUserAccountMandatoryFieldUseCase(request).onSuccess {
                val messageId = ProfileStrings.profile_update_account_valid_message
                state =
                    state.copy(showDialog = false, messageId = messageId)
            }.onFailure { event ->
                applyEvent(event)
            }
        }
    }

    fun onBirthYearChanged(birthYear: String) {
        // Input is trimmed before it is stored, so " 1990 " is saved as "1990". The other text
        // handlers below do the same.
        state = state.copy(birthYear = birthYear.trim())
    }

    fun onBirthDayChanged(birthDay: String) {
        state = state.copy(birthDay = birthDay.trim())
    }

    fun onBirthMonthChanged(birthMonth: String) {
        state = state.copy(birthMonth = birthMonth.trim())
    }

    fun onCountryChanged(country: String) {
        state = state.copy(country = country.trim())
    }

    fun onFirstNameChanged(firstName: String) {
        state = state.copy(firstName = firstName.trim())
    }

    fun onLastNameChanged(lastName: String) {
        state = state.copy(lastName = lastName.trim())
    }

    fun onGenderChanged(genderValue: String) {
        // If `Gender.from` returns null for an unmatched value, gender falls back to Unspecified,
        // so the state never holds null after this call.
        state = state.copy(gender = Gender.from(genderValue) ?: Gender.Unspecified)
    }

    fun onZipCodeChanged(zipCode: String) {
        state = state.copy(zipCode = zipCode.trim())
    }
}
