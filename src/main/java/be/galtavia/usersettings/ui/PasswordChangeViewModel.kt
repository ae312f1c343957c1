/*
 * Runs the password-change form: changePassword checks the enabled flag, disables the form and
 * clears its errors, calls the use case, then reports the outcome through two flows. uiState
 * carries the form state and error ids, while messages carries a one-off success signal. Only the
 * failure path sets canChangePassword back to true, and onMessageDismissed clears just the general
 * error.
 */
package be.galtavia.usersettings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.password.PasswordFormState
import app.password.UpdatePasswordRequest
import app.resources2.onFailure
import app.resources2.onSuccess
import ui.gesture.NoOpHelper.doNothing
import app.useraccount.UserAccountUpdatePasswordUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PasswordChangeViewModel(
    private val userAccountUpdatePasswordUseCase: UserAccountUpdatePasswordUseCase
) : ViewModel() {

    data class State(
        val canChangePassword: Boolean,
        val currentPasswordErrorMessageId: Int?,
        val newPasswordErrorMessageId: Int?,
        val newPasswordErrorExtra: Any?,
        val newPasswordConfirmationErrorMessageId: Int?,
        val errorMessageId: Int?
    )

    /**
     * No replay or buffer, so a success signal emitted while nothing collects messages is dropped
     * rather than delivered later.
     */
    private val messageEvents = MutableSharedFlow<Unit>()
    val messages: Flow<Unit> = messageEvents

    private val state = MutableStateFlow(State(true, null, null, null, null, null))
    val uiState: StateFlow<State>
        get() = state

    fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirmation: String) {
        // This guard works because setChangingFinished sets the flag to false, so later calls are
        // ignored until a failure re-enables the form.
        val canChangePassword = state.value.canChangePassword
        if (!canChangePassword) return

        viewModelScope.launch {
            // Emits a disabled state with every error cleared, so errors from the previous attempt
            // are gone while the request runs.
            setChangingFinished()

            val changeResult = userAccountUpdatePasswordUseCase(UpdatePasswordRequest(
                currentPassword = currentPassword,
                newPassword = newPassword,
                newPasswordConfirmation = newPasswordConfirmation))

            // onSuccess and onFailure are chained and the same result is passed on, so the second
            // chain can react to the failure value.
            val emptyActions = changeResult
                .onSuccess {
                    messageEvents.emit(Unit)
                }
                .onFailure {
                    doNothing()
                }

            emptyActions
                .onSuccess {
                    doNothing()
                }
                .onFailure { formState ->
                    applyChangeResult(formState)
                }
        }
    }

    fun onMessageDismissed() {
        viewModelScope.launch {
            // Keeps the per-field error ids and clears only the general error message.
            state.emit(state.value.copy(errorMessageId = null))
        }
    }

    private suspend fun setChangingFinished() {
        state.emit(State(false, null, null, null, null, null))
    }

    private suspend fun applyChangeResult(formState: PasswordFormState) {
        val newState =
            when (formState) {
                is PasswordFormState.InvalidForm -> {
                    // A field-level failure shows each field's error and no general message.
                    State(true,
                        formState.currentPasswordErrorMessageId,
                        formState.newPasswordErrorMessageId,
                        formState.newPasswordErrorExtra,
                        formState.newPasswordConfirmationErrorMessageId,
                        null)
                }
                is PasswordFormState.Other -> {
                    // Any other failure clears the field errors and shows only the general message
                    // id.
                    State(true, null, null, null, null, formState.errorMessageId)
                }
            }

        state.emit(newState)
    }
}
