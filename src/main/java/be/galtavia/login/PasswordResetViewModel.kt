package be.galtavia.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.Result
import app.resources2.emptyAction
import app.useraccount.resetpassword.ResetPasswordUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import password.FormValidationResult
import password.ResetPasswordRequest

/** Handles password reset requests and exposes their state to the ui. */
class PasswordResetViewModel(private val repository: ResetPasswordUseCase) : ViewModel() {

    /** Event produced by the [PasswordResetViewModel] when a password reset was requested successfully. */
    data class Finish(val email: String)

    /** State of the [PasswordResetViewModel] */
    data class State(
        val canRequestPasswordRequest: Boolean,
        val emailErrorMessageId: Int?,
        val messageId: Int?,
        val errorMessageId: Int?)

    private val events = MutableSharedFlow<Finish>()

    val eventFlow: SharedFlow<Finish> = events

    /**
     * Starts ready to send, with no errors or messages.
     */
    private var state = MutableStateFlow(State(true, null, null, null))

    val stateFlow: StateFlow<State>
        get() = state

    /** Disables form submission while a request is running.  */
    private suspend fun disableRequests() {
        // Also drops any earlier errors and messages, so the last outcome never lingers during a
        // new request.
        state.emit(State(false, null, null, null))
    }

    /** Updates the form with [result] actions  */
    private suspend fun handleResult(result: FormValidationResult) {
        state.emit(
            when (result) {
                is FormValidationResult.InvalidForm -> State(true, result.emailErrorMessageId, null, null)
                is FormValidationResult.Other -> State(true, null, null, result.errorMessageId)
            }
        )
    }

    /** Requests a password reset for [email]. */
    fun requestPasswordReset(email: String?) {
        // Taps are ignored while a request is in flight.
        if (!state.value.canRequestPasswordRequest) return

        viewModelScope.launch {
            disableRequests()

            val result = repository(ResetPasswordRequest(email))
            when (result) {
                is Result.Success -> {
                    // The event goes out before requests are re-enabled; with no active collector
                    // it is lost.
                    events.emit(Finish(result.success.email))
                    state.emit(State(true, null, result.success.messageId, null))
                }
                is Result.Failure -> emptyAction()
            }
            when (result) {
                is Result.Success -> emptyAction()
                is Result.Failure -> handleResult(result.failure)
            }
        }
    }

    /** Resets form errors in state and error messages after one is shown as a Snackbar. */
    fun onMessageDismissed() {
        viewModelScope.launch {
            // Keeps canRequestPasswordRequest and clears only the messages.
            state.emit(
                state.value.copy(emailErrorMessageId = null, messageId = null, errorMessageId = null)
            )
        }
    }

}
