/*
 * Runs the social-login home screen by holding one State in a MutableStateFlow, which getStateFlow
 * exposes read-only. Facebook and Google logins both go through runSocialLogin. It resets the
 * state with canLogin false and calls the use case. On success it logs an analytics event; on
 * failure it passes the LoginResult to handleLoginResult to build the next State. A
 * PendingRegistration result opens an optional or mandatory consent dialog and keeps its
 * registration token, and accepting or rejecting the consent sends that token back through the
 * same runSocialLogin path.
 */
package be.galtavia.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.LoggedOutConsentUpdateRequest
import app.resources2.emptyAction
import app.resources2.Result
import app.resources2.onFailure
import app.resources2.onSuccess
import be.galtavia.graphik.Consent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import social.login.LoginResult
import social.login.SocialLoginsRequest
import social.login.SocialLoginsRequest.SocialNetwork
import tracker.TrackerClient
import useraccount.UserAccountSocialLoginUseCase

class LoginHomeViewModel(
    private val authRepository: UserAccountSocialLoginUseCase,
    private val analytics: TrackerClient
): ViewModel() {
    /**
     * The starting state allows a login to begin and shows no dialog, error or token.
     */
    private val state = MutableStateFlow(State(
        canLogin = true,
        showOptionalConsentsDialog = null,
        showMandatoryConsentsDialog = null,
        errorMessageId = null,
        registrationToken = null
    ))
    data class State(
            val canLogin: Boolean,
            val showOptionalConsentsDialog: Consent?,
            val showMandatoryConsentsDialog: Consent?,
            val errorMessageId: Int?,
            val registrationToken: String?
    )
    /**
     * Runs at the start of each attempt. canLogin false blocks new taps, and the registration
     * token is wiped along with the dialogs and error.
     */
    private suspend fun reset() = state.emit(State(
        canLogin = false,
        showOptionalConsentsDialog = null,
        showMandatoryConsentsDialog = null,
        errorMessageId = null,
        registrationToken = null
    ))
    /**
     * Each result yields a complete new State, so nothing left over from an earlier attempt
     * survives.
     */
    suspend fun handleLoginResult(result: LoginResult) {
        state.emit(
                when (result) {
                    is LoginResult.PendingRegistration -> {
                        // One Consent is built and lands in exactly one dialog field, depending on
                        // isMandatory. For example, isMandatory true sets
                        // showMandatoryConsentsDialog and leaves showOptionalConsentsDialog null.
                        val consent = Consent(
                                result.consent.name,
                                result.consent.date,
                                result.consent.documentUrl
                        )
                        State(
                                canLogin = true,
                                showOptionalConsentsDialog = consent.takeUnless { result.consent.isMandatory },
                                showMandatoryConsentsDialog = consent.takeIf { result.consent.isMandatory },
                                errorMessageId = null,
                                registrationToken = result.registrationToken
                        )
                    }
                    // Cancel sets canLogin back to true, like the other results.
                    LoginResult.Canceled -> {
                        State(
                                canLogin = true,
                                showOptionalConsentsDialog = null,
                                showMandatoryConsentsDialog = null,
                                errorMessageId = null,
                                registrationToken = null
                        )
                    }
                    is LoginResult.Other -> {
                        State(
                                canLogin = true,
                                showOptionalConsentsDialog = null,
                                showMandatoryConsentsDialog = null,
                                errorMessageId = result.errorMessageId,
                                registrationToken = null
                        )
                    }
                }
        )
    }
    private fun trackSocialLogin(socialNetwork: SocialNetwork) {
        // The when over the two SocialNetwork values has no else branch, so each network must map
        // to its own method string.
        analytics.logEvent(
                eventName = "authentication_social_login",
                params = mapOf(
                        "method" to when (socialNetwork) {
                            SocialNetwork.Facebook -> "facebook"
                            SocialNetwork.Google ->  "google"
                        },
                        "screen_name" to "mon-compte"
                )
        )
    }
    private fun runSocialLogin(
            block: suspend () -> Result<SocialNetwork, LoginResult>
    ) {
        // While a login runs, canLogin is false, so further taps return here. Only
        // PendingRegistration, Canceled or Other results set it back to true.
        if (!state.value.canLogin) return
        // The coroutine lives in viewModelScope, so a login still running when the ViewModel is
        // cleared is cancelled.
        viewModelScope.launch {
            reset()
            block()
                    .onSuccess { socialLogin: SocialNetwork ->
                        trackSocialLogin(socialLogin)
                    }.onFailure { result: LoginResult ->
                        handleLoginResult(result)
                    }
        }
    }
    fun clearError() {
        emptyAction
    }
    fun startFacebookLogin() = runSocialLogin {
        authRepository(SocialLoginsRequest(SocialNetwork.Facebook))
    }
    fun startGoogleLogin() = runSocialLogin {
        authRepository(SocialLoginsRequest(SocialNetwork.Google))
    }
    fun updateConsents(value: Boolean) {
        // This acts only while a consent dialog is showing. Both dialogs are hidden first, so the
        // next emission does not show the same consent again.
        if (state.value.showOptionalConsentsDialog != null || state.value.showMandatoryConsentsDialog != null) {
            state.value = state.value.copy(
                    showOptionalConsentsDialog = null,
                    showMandatoryConsentsDialog = null
            )
            // The request must be built here, before runSocialLogin calls reset, because reset
            // sets registrationToken to null. The copy above leaves the token in place.
            val request = LoggedOutConsentUpdateRequest(
                    registrationToken = state.value.registrationToken!!,
                    isGranted = value
            )
            runSocialLogin { authRepository(request) }
        } else {
            // Without a pending consent, nothing is sent and only a warning is logged.
            timber.log.Timber.Forest.w("updateConsents called with no consent")
        }
    }
    fun acceptConsents() = updateConsents(true)
    fun rejectConsents() = updateConsents(false)
    fun onMessageDismissed() {
        // A coroutine is needed because emit suspends. copy clears only the error and keeps the
        // dialogs and canLogin as they are.
        viewModelScope.launch {
            state.emit(
                    state.value.copy(
                            errorMessageId = null
                    )
            )
        }
    }
    fun getStateFlow(): StateFlow<State> = state
}
