/*
 * Collects profile form input, builds an update request from it and runs the request through the
 * update use case, then reports the outcome through two streams. A StateFlow holds one error
 * message id per field, a general error id and a flag that gates new submissions. A SharedFlow
 * carries one Unit event for each successful update. Each submission first clears all errors and
 * blocks resubmission, then either emits the success event or turns the flag back on along with
 * the errors taken from the failure.
 */
package usersettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.galtavia.useraccount.entities.GenderRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import profile.model.FormError
import profile.model.UpdateProfileRequest
import app.resources2.Result
import result.onUnhandledBranch
import useraccount.profile.UserAccountUpdateProfileUseCase

class MyProfileViewModel(
    private val userAccountUpdateProfileUseCase: UserAccountUpdateProfileUseCase,
) : ViewModel() {
    /**
     * It has no replay, so a success event emitted while nothing collects is dropped and never
     * reaches later collectors.
     */
    private val messageEventsFlow = MutableSharedFlow<Unit>()
    val messageEvents: Flow<Unit> = messageEventsFlow
    /**
     * It starts with no errors and with submission allowed.
     */
    private val mutableState =
        MutableStateFlow(
            State(
                canUpdateProfile = true,
                firstNameErrorMessageId = null,
                lastNameErrorMessageId = null,
                zipCodeErrorMessageId = null,
                countryCodeErrorMessageId = null,
                birthDayErrorMessageId = null,
                birthMonthErrorMessageId = null,
                birthYearErrorMessageId = null,
                birthDateErrorMessageId = null,
                errorMessageId = null,
            ),
        )
    val state: StateFlow<State>
        get() = mutableState

    /**
     * This clears only the general error and leaves the field errors and the submission flag as
     * they are.
     */
    fun onMessageDismissed() {
        viewModelScope.launch {
            mutableState.emit(mutableState.value.copy(errorMessageId = null))
        }
    }

    /**
     * This drops every error from the previous attempt and sets canUpdateProfile to false, so
     * startUserProfileUpdate returns early until a failure turns the flag back on.
     */
    private suspend fun resetState() {
        mutableState.emit(
            State(
                canUpdateProfile = false,
                firstNameErrorMessageId = null,
                lastNameErrorMessageId = null,
                zipCodeErrorMessageId = null,
                countryCodeErrorMessageId = null,
                birthDayErrorMessageId = null,
                birthMonthErrorMessageId = null,
                birthYearErrorMessageId = null,
                birthDateErrorMessageId = null,
                errorMessageId = null,
            ),
        )
    }

    /**
     * This builds a whole new State, so an InvalidForm failure shows only field errors and clears
     * the general error, while Other shows only the general error. Both turn canUpdateProfile back
     * on.
     */
    private suspend fun applyUpdateResult(formError: FormError) {
        val newState: State =
            when (formError) {
                is FormError.InvalidForm -> State(
                    canUpdateProfile = true,
                    firstNameErrorMessageId = formError.firstNameErrorMessageId,
                    lastNameErrorMessageId = formError.lastNameErrorMessageId,
                    zipCodeErrorMessageId = formError.zipCodeErrorMessageId,
                    countryCodeErrorMessageId = formError.countryErrorMessageId,
                    birthDayErrorMessageId = formError.birthDayErrorMessageId,
                    birthMonthErrorMessageId = formError.birthMonthErrorMessageId,
                    birthYearErrorMessageId = formError.birthYearErrorMessageId,
                    birthDateErrorMessageId = formError.birthDateErrorMessageId,
                    errorMessageId = null,
                )
                is FormError.Other -> State(
                    canUpdateProfile = true,
                    firstNameErrorMessageId = null,
                    lastNameErrorMessageId = null,
                    zipCodeErrorMessageId = null,
                    countryCodeErrorMessageId = null,
                    birthDayErrorMessageId = null,
                    birthMonthErrorMessageId = null,
                    birthYearErrorMessageId = null,
                    birthDateErrorMessageId = null,
                    errorMessageId = formError.errorMessageId,
                )
            }

        mutableState.emit(newState)
    }

    /**
     * The field values go into the request as given and are not checked here. Validation errors
     * come back only through the use case's failure result.
     */
    fun startUserProfileUpdate(
        firstName: String,
        lastName: String,
        address: String,
        city: String,
        zip: String,
        country: String,
        phoneNumber: String,
        birthDay: String,
        birthMonth: String,
        birthYear: String,
        genderIndex: Int,
    ) {
        // Calls are ignored while an earlier submission has turned submission off.
        if (!mutableState.value.canUpdateProfile) return
        viewModelScope.launch {
            resetState()

            // A non-negative index picks the enum entry at that position and must be below the
            // entry count. A negative index, such as -1, maps to Unspecified.
            val gender: GenderRepo = when {
                genderIndex >= 0 -> GenderRepo.entries[genderIndex]
                else -> GenderRepo.Unspecified
            }
            val request = UpdateProfileRequest(
                firstName = firstName,
                lastName = lastName,
                address = address,
                city = city,
                zip = zip,
                country = country,
                phoneNumber = phoneNumber,
                birthDay = birthDay,
                birthMonth = birthMonth,
                birthYear = birthYear,
                gender = gender,
            )
            // This suspends until the use case returns. On Success, canUpdateProfile stays false,
            // because no branch below turns it back on.
            val result = userAccountUpdateProfileUseCase(request)
            // The result is dispatched twice: first for success, then for failure.
            when (result) {
                is Result.Success -> messageEventsFlow.emit(Unit)
                is Result.Failure -> onUnhandledBranch()
            }
            when (result) {
                is Result.Success -> onUnhandledBranch()
                is Result.Failure -> applyUpdateResult(result.failure)
            }
        }
    }

    /**
     * Each error field is a nullable message id, and null means that field has no error to show.
     */
    data class State(
        val canUpdateProfile: Boolean,
        val firstNameErrorMessageId: Int?,
        val lastNameErrorMessageId: Int?,
        val zipCodeErrorMessageId: Int?,
        val countryCodeErrorMessageId: Int?,
        val birthDayErrorMessageId: Int?,
        val birthMonthErrorMessageId: Int?,
        val birthYearErrorMessageId: Int?,
        val birthDateErrorMessageId: Int?,
        val errorMessageId: Int?,
    )
}
