/*
 * Holds the login screen's UI state in a StateFlow and runs password logins and consent follow-ups
 * in viewModelScope. Each request first emits State(canLogin = false), which blocks repeated
 * onLogin calls and clears old messages. It then logs an analytics event on success or maps the
 * RegistrationState failure into a new State. A PendingRegistration failure from onLogin stores
 * the registration token and shows one consent dialog. acceptConsents or refuseConsents must then
 * follow, sending that token with the user's choice.
 */
package be.galtavia.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ConsentLoginRequest
import app.auth2.LoginRequest
import app.auth2.RegistrationState
import be.galtavia.graphik.Consent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import login.UserAccountConsentLoginUseCase
import login.UserAccountLoginUseCase
import app.resources2.emptyAction
import app.resources2.Result
import tracker.TrackerClient

class LoginViewModel(
    private val analytics: TrackerClient,
    private val loginRepository: UserAccountLoginUseCase,
    private val consentRepository: UserAccountConsentLoginUseCase,
) : ViewModel() {

    /**
     * Only one of the two consent dialogs is set at a time. registrationToken must be non-null
     * whenever either dialog is set, because updateConsents reads it with !!.
     */
    data class State(
        val canLogin: Boolean,
        val showOptionalConsentsDialog: Consent? = null,
        val showMandatoryConsentsDialog: Consent? = null,
        val emailErrorMessageId: Int? = null,
        val passwordErrorMessageId: Int? = null,
        val errorMessageId: Int? = null,
        val registrationToken: String? = null,
    )

    private val _stateFlow = MutableStateFlow(
        State(canLogin = true)
    )
    val stateFlow: StateFlow<State> get() = _stateFlow

    fun acceptConsents(email: String, password: String) {
        updateConsents(email, password, consented = true)
    }

    fun refuseConsents(email: String, password: String) {
        updateConsents(email, password, consented = false)
    }

    private fun updateConsents(
        email: String,
        password: String,
        consented: Boolean
    ): Unit {
        // Guards against calls when no dialog is shown, such as a second tap after the dialogs
        // were already cleared below.
        if (stateFlow.value.showOptionalConsentsDialog == null
            && stateFlow.value.showMandatoryConsentsDialog == null
        ) {
            timber.log.Timber.Forest.w("updateConsents called with no consent")
            return
        }
        // Clears both dialogs synchronously, before the coroutine starts, so a repeated accept or
        // refuse returns at the guard above.
        _stateFlow.value = _stateFlow.value.copy(
            showOptionalConsentsDialog = null,
            showMandatoryConsentsDialog = null,
        )
        // Throws NullPointerException if the token was cleared, for example by onMessageDismissed,
        // while a dialog was still set.
        val registrationToken = _stateFlow.value.registrationToken!!
        val request = ConsentLoginRequest(
            email,
            password,
            registrationToken,
            consented,
        )
        viewModelScope.launch {
            // Disables login and wipes messages while the consent request runs. On success the
            // state stays this way.
            emitLoggedOut()
            val result = consentRepository(request)
            when (result) {
                is Result.Success -> analytics.logEvent(
                    "authentication_login",
                    mutableMapOf<String, String>().apply { put("screen_name", "mon-compte") }
                )

                is Result.Failure -> emptyAction()
            }
            when (result) {
                is Result.Success -> emptyAction()

                is Result.Failure -> {
                    val failure = result.failure
                    when (failure) {
                        is RegistrationState.PendingVerification -> {
                            _stateFlow.value = State(
                                canLogin = true,
                                errorMessageId = failure.errorMessageId,
                                registrationToken = failure.registrationToken,
                            )
                        }

                        is RegistrationState.PendingRegistration -> {
                            // Unlike emitResultState, a PendingRegistration here just re-enables
                            // login and shows no new dialog or token.
                            _stateFlow.value = State(canLogin = true)
                        }

                        is RegistrationState.Other -> {
                            _stateFlow.value = State(
                                canLogin = true,
                                errorMessageId = failure.errorMessageId,
                            )
                        }

                        is RegistrationState.InvalidForm -> {
                            _stateFlow.value = State(
                                canLogin = true,
                                emailErrorMessageId = failure.emailErrorMessageId,
                                passwordErrorMessageId = failure.passwordErrorMessageId,
                            )
                        }
                    }
                }
            }
        }
    }

    fun onMessageDismissed() {
        viewModelScope.launch {
            // Also drops registrationToken, so a PendingVerification token is lost once its
            // message is dismissed.
            _stateFlow.emit(_stateFlow.value.copy(errorMessageId = null, registrationToken = null))
        }
    }

    fun onLogin(
        email: String,
        password: String,
    ) {
        // canLogin is false while a request runs, after success and while a consent dialog is
        // pending, so logins in those states are ignored.
        if (!stateFlow.value.canLogin) {
            return
        }
        viewModelScope.launch {
            emitLoggedOut()
            val result = loginRepository(LoginRequest(email, password))
            when (result) {
                is Result.Success -> analytics.logEvent(
                    "authentication_login",
                    mutableMapOf<String, String>().apply { put("screen_name", "mon-compte") }
                )

                is Result.Failure -> emptyAction()
            }
            // Success emits nothing new, leaving canLogin false from emitLoggedOut, so the screen
            // stays locked after a successful login.
            when (result) {
                is Result.Success -> emptyAction()

                is Result.Failure -> emitResultState(result.failure)
            }
        }
    }

    fun onCancelLogin() {
        emptyAction()
    }

    private suspend fun emitResultState(registration: RegistrationState) {
        val newState = when (registration) {
            is RegistrationState.PendingVerification -> {
                State(
                    canLogin = true,
                    errorMessageId = registration.errorMessageId,
                    registrationToken = registration.registrationToken,
                )
            }

            is RegistrationState.PendingRegistration -> {
                // The consent is copied into one of the two fields, chosen by isMandatory. If
                // isMandatory is true, only showMandatoryConsentsDialog is non-null. canLogin is
                // false until the user answers through acceptConsents or refuseConsents.
                State(
                    canLogin = false,
                    showOptionalConsentsDialog = registration.consent.let { consent ->
                        Consent(
                            consent.name,
                            consent.date,
                            consent.documentUrl,
                        )
                    }.takeIf { !registration.consent.isMandatory },
                    showMandatoryConsentsDialog = registration.consent.let { consent ->
                        Consent(
                            consent.name,
                            consent.date,
                            consent.documentUrl,
                        )
                    }.takeIf { registration.consent.isMandatory },
                    registrationToken = registration.registrationToken,
                )
            }

            is RegistrationState.Other -> {
                State(
                    canLogin = true,
                    errorMessageId = registration.errorMessageId,
                )
            }

            is RegistrationState.InvalidForm -> {
                State(
                    canLogin = true,
                    emailErrorMessageId = registration.emailErrorMessageId,
                    passwordErrorMessageId = registration.passwordErrorMessageId,
                )
            }
        }
        _stateFlow.emit(newState)
    }

    private suspend fun emitLoggedOut() {
        // Replaces the whole state, so every error id, dialog and token is discarded, not only
        // canLogin.
        _stateFlow.emit(State(canLogin = false))
    }
}
