/*
 * Drives a registration screen: a form submit or a Facebook or Google login each runs in
 * viewModelScope, resets the view state, calls a use case, then either reports success or turns
 * the failure into a new State. viewState holds per-field error ids, a general message and consent
 * dialogs, while finishEvents carries one-shot completion data. Resetting sets isRegisterEnabled
 * to false. Every failure except PendingRegistration sets it back to true, and a success leaves it
 * false.
 */
package be.galtavia.login

import app.telemetry.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.form.FormError
import app.form.RegisterRequest
import app.form.RegisterResult
import app.register.UserAccountRegisterUseCase
import app.resources2.emptyAction
import app.resources2.Result
import be.galtavia.graphik.Consent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import profile.Gender
import social.login.LoginResult
import social.login.SocialLoginsRequest
import social.login.SocialLoginsRequest.SocialNetwork
import tracker.TrackerClient
import useraccount.UserAccountSocialLoginUseCase
import java.util.LinkedHashMap

class RegisterViewModel(
    private val registerUseCase: UserAccountRegisterUseCase,
    private val socialLoginUseCase: UserAccountSocialLoginUseCase,
    private val analytics: AnalyticsTracker,
    private val tracker: TrackerClient
) : ViewModel() {
    companion object
    /**
     * With no replay or buffer, emit suspends until every current collector has received the
     * Finish, and an emit with no collector drops the event.
     */
    private val _finishFlow = MutableSharedFlow<Finish>()
    val finishEvents: SharedFlow<Finish> = _finishFlow
    /**
     * Starts enabled, unlike State's own default of false, so the first submit gets past the guard
     * in onRegister.
     */
    private var _viewState = MutableStateFlow(State(isRegisterEnabled = true))
    val viewState: StateFlow<State>
        get() = _viewState
    /**
     * A null error id means that field has no message. The all-null State() is the reset state,
     * with registering disabled.
     */
    data class State(
        val isRegisterEnabled: Boolean = false,
        val passwordErrorExtra: Any? = null,
        val showMandatoryConsentsDialog: Consent? = null,
        val showOptionalConsentsDialog: Consent? = null,
        val emailErrorMessageId: Int? = null,
        val passwordErrorMessageId: Int? = null,
        val passwordConfirmationErrorMessageId: Int? = null,
        val firstNameErrorMessageId: Int? = null,
        val lastNameErrorMessageId: Int? = null,
        val birthDayErrorMessageId: Int? = null,
        val birthMonthErrorMessageId: Int? = null,
        val birthYearErrorMessageId: Int? = null,
        val birthDateErrorMessageId: Int? = null,
        val zipCodeErrorMessageId: Int? = null,
        val countryErrorMessageId: Int? = null,
        val errorMessageId: Int? = null,
    )
    /**
     * Returned to the screen after a successful sign-up; registrationToken may be null.
     */
    data class Finish(val email: String, val password: String, val registrationToken: String?)

    fun onMessageDismissed() {
        viewModelScope.launch {
            // copy keeps field errors, dialogs and the enabled flag, clearing only the general
            // message.
            _viewState.emit(_viewState.value.copy(errorMessageId = null))
        }
    }

    fun onRegister(
        email: String,
        password: String,
        passwordConfirmation: String,
        firstName: String,
        lastName: String,
        birthDay: String,
        birthMonth: String,
        birthYear: String,
        gender: String?,
        zipCode: String,
        country: String,
        isSuperAdherent: Boolean?
    ) {
        // Once resetState has disabled registering, further taps are ignored until a failure path
        // re-enables it, so a request in flight is not sent twice.
        if (!viewState.value.isRegisterEnabled) {
            return
        }

        viewModelScope.launch {
            resetState()

            val params = RegisterRequest(
                email = email,
                password = password,
                passwordConformation = passwordConfirmation,
                firstName = firstName,
                lastName = lastName,
                birthDay = birthDay,
                birthMonth = birthMonth,
                birthYear = birthYear,
                gender = Gender.from(gender ?: Gender.Unspecified.label),
                zipCode = zipCode,
                country = country,
                isElviNexConsentGranted = isSuperAdherent
            )

            val result = registerUseCase.registerWithRequest(params)
            // Success and failure are handled in two separate passes over the result
            when (result) {
                is Result.Success -> {
                    onSignUpSuccess(result.success)
                }
                is Result.Failure -> {
                    emptyAction()
                }
            }
            // The second pass only acts on failures, after the first pass has handled success.
            when (result) {
                is Result.Success -> {
                    emptyAction()
                }
                is Result.Failure -> {
                    showRegistrationError(result.failure)
                }
            }
        }
    }

    private suspend fun onSignUpSuccess(success: RegisterResult) {
        // Logged before Finish is emitted, so the event is recorded even if no collector receives
        // Finish.
        tracker.logEvent(
            "authentication_sign_up",
            LinkedHashMap<String, Any>().apply { this["screen_name"] = "mon-compte" }
        )
        _finishFlow.emit(Finish(success.registeredEmail, success.registeredPassword, success.finalizeToken))
    }

    private suspend fun showRegistrationError(error: FormError) {
        // Each branch builds a fresh State rather than copying, so dialogs and messages from
        // before are dropped and registering is re-enabled.
        val viewState = when (error) {
            is FormError.InvalidForm -> {
                State(
                    isRegisterEnabled = true,
                    passwordErrorExtra = error.passwordErrorExtra,
                    emailErrorMessageId = error.emailErrorMessageId,
                    passwordErrorMessageId = error.passwordErrorMessageId,
                    passwordConfirmationErrorMessageId = error.passwordConfirmationErrorMessageId,
                    firstNameErrorMessageId = error.firstNameErrorMessageId,
                    lastNameErrorMessageId = error.lastNameErrorMessageId,
                    birthDayErrorMessageId = error.birthDayErrorMessageId,
                    birthMonthErrorMessageId = error.birthMonthErrorMessageId,
                    birthYearErrorMessageId = error.birthYearErrorMessageId,
                    birthDateErrorMessageId = error.birthDateErrorMessageId,
                    zipCodeErrorMessageId = error.zipCodeErrorMessageId,
                    countryErrorMessageId = error.countryErrorMessageId,
                )
            }
            is FormError.Other -> {
                State(isRegisterEnabled = true, errorMessageId = error.errorMessageId)
            }
        }
        _viewState.emit(viewState)
    }

    private suspend fun resetState() {
        // Clears every error and dialog and disables registering until a result arrives.
        _viewState.emit(State())
    }

    private suspend fun handleSocialLoginFailure(error: LoginResult) {
        val newState = when (error) {
            is LoginResult.Other -> State(isRegisterEnabled = true, errorMessageId = error.errorMessageId)
            is LoginResult.PendingRegistration -> {
                // Converts the login result's consent into the Consent type that State holds,
                // using its name, date and documentUrl.
                val consent = Consent(
                    error.consent.name,
                    error.consent.date,
                    error.consent.documentUrl,
                )
                // Exactly one dialog field is set: a mandatory consent fills
                // showMandatoryConsentsDialog, and an optional one fills
                // showOptionalConsentsDialog. isRegisterEnabled keeps its false default.
                State(
                    showMandatoryConsentsDialog = if (error.consent.isMandatory) {
                        consent
                    } else {
                        null
                    },
                    showOptionalConsentsDialog = if (!error.consent.isMandatory) {
                        consent
                    } else {
                        null
                    }
                )
            }

            // A cancel clears every message and keeps registering enabled.
            LoginResult.Canceled -> {
                State(isRegisterEnabled = true)
            }
        }
        _viewState.emit(newState)
    }

    fun startFacebookLogin() {
        startSocialLogin {
            socialLoginUseCase.invoke(
                SocialLoginsRequest(SocialNetwork.Facebook),
            )
        }
    }

    fun startGoogleLogin() {
        startSocialLogin {
            socialLoginUseCase.invoke(
                SocialLoginsRequest(SocialNetwork.Google),
            )
        }
    }

    /**
     * Shared by both social logins. block performs the network-specific call and, on success,
     * yields the SocialNetwork that was used.
     */
    private fun startSocialLogin(
        block: suspend () -> Result<SocialNetwork, LoginResult>
    ) {
        viewModelScope.launch {
            resetState()
            // A successful social login only sends analytics. It emits no Finish and leaves
            // registering disabled.
            val result = block()
            // Success and failure are handled in two separate passes over the result
            when (result) {
                is Result.Success -> trackSocialLogin(result.success)
                is Result.Failure -> emptyAction()
            }
            when (result) {
                is Result.Success -> emptyAction()
                is Result.Failure -> handleSocialLoginFailure(result.failure)
            }
        }
    }

    private fun trackSocialLogin(network: SocialNetwork) {
        // Maps the network to a method string, for example Google becomes "google". Because the
        // when is an expression, a new SocialNetwork value must be added here before this
        // compiles.
        analytics.trackEvent("authentication_social_login") {
            it["method"] = when (network) {
                SocialNetwork.Facebook -> "facebook"
                SocialNetwork.Google -> "google"
            }
            it["screen_name"] = "mon-compte"
        }
    }

}
