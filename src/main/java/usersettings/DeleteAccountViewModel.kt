/*
 * Runs the account deletion request and reports its outcome to the screen through two flows.
 * startDeleteProfile disables further attempts in uiState and calls the deletion use case. On
 * success it emits a one-off Finish event with a message; on failure it re-enables deletion and
 * puts an error message in uiState. onMessageDismissed then clears that error and leaves
 * canDeleteAccount unchanged.
 */
package usersettings

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.onFailure
import app.resources2.onSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import useraccount.delete.DeleteUserAccountUseCase

public class DeleteAccountViewModel(
    private val deleteUserAccountUseCase: DeleteUserAccountUseCase,
) : ViewModel() {
    /**
     * No replay is configured, so a Finish emitted while nothing collects publicEvents is not
     * delivered later.
     */
    private val _events = MutableSharedFlow<Finish>()
    public val publicEvents: SharedFlow<Finish> = _events

    private val _uiState = MutableStateFlow(State(canDeleteAccount = true, errorMessageId = null))
    public val uiState: StateFlow<State> = _uiState

    public fun startDeleteProfile() {
        // Ignores the call while a request runs and after one succeeded, because only the failure
        // branch sets canDeleteAccount back to true.
        if (!_uiState.value.canDeleteAccount) return

        viewModelScope.launch {
            deleteAccount()
            val result = deleteUserAccountUseCase()
            result.onSuccess {
                _events.emit(Finish(messageId = it.messageId))
            }
            result.onFailure {
                _uiState.emit(State(canDeleteAccount = true, errorMessageId = it.messageId))
            }
        }
    }

    public fun onMessageDismissed() {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(errorMessageId = null))
        }
    }

    // Blocks further deletion attempts while a request is running.
    private suspend fun deleteAccount() {
        _uiState.emit(State(canDeleteAccount = false, errorMessageId = null))
    }

    public data class State(val canDeleteAccount: Boolean, @StringRes val errorMessageId: Int?)
    public data class Finish(@StringRes val messageId: Int)
}
