/*
 * Emits loginCompleted once, the first time the repository's logged-in flow yields true; the wait
 * runs in viewModelScope, so it ends if the view model is cleared.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.galtavia.useraccount.UserAccountRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginWizardViewModel(
    repository: UserAccountRepository
) : ViewModel() {

    private val _loginCompleted = MutableLiveData<Unit>()

    val loginCompleted: LiveData<Unit>
        get() = _loginCompleted

    init {
        viewModelScope.launch {
            repository.latestIsLoggedIn.first { loggedIn ->
                loggedIn
            }
            _loginCompleted.value = Unit
        }
    }
}
