/*
 * Holds the resend-email state for the success screen as a StateFlow that starts with resending
 * allowed. resendRegistrationEmail disables resending, calls the use case and then emits a new
 * enabled state carrying either a success or a failure message id. onMessageDismissed clears both
 * ids and keeps the flag.
 */
package be.galtavia.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.Result
import app.useraccount.resendregistration.ResendRegistrationEmailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import useraccount.mapping.ResendRegistrationEmailRequest

class RegisterSuccessViewModel(private val repository: ResendRegistrationEmailUseCase) : ViewModel() {
    private val stateFlow = MutableStateFlow(State(true))

    val state: StateFlow<State>
        get() = stateFlow

    private suspend fun emitResendDisabled() {
        stateFlow.emit(State(false))
    }

    fun onMessageDismissed() {
        viewModelScope.launch {
            stateFlow.emit(stateFlow.value.copy(messageId = null, errorMessageId = null))
        }
    }

    fun resendRegistrationEmail(token: String) {
        // This guard rejects taps while a request is in flight. For example, a second tap sees
        // canResendEmail = false and returns without launching anything.
        if (!stateFlow.value.canResendEmail) {
            return
        }
        viewModelScope.launch {
            emitResendDisabled()
            val result = repository.execute(ResendRegistrationEmailRequest(token))
            when (result) {
                is Result.Failure -> {
                    // Building a fresh State instead of copying the old one drops any earlier
                    // success message, so only the error id is set.
                    stateFlow.emit(State(true, errorMessageId = result.failure.messageId))
                }
                is Result.Success -> {
                    stateFlow.emit(State(true, messageId = result.success.messageId))
                }
            }
        }
    }

    /**
     * At most one of messageId and errorMessageId is set by resendRegistrationEmail. Both are
     * string resource ids that are passed to Snackbar.make.
     */
    data class State(
        val canResendEmail: Boolean,
        val messageId: Int? = null,
        val errorMessageId: Int? = null,
    )
}
