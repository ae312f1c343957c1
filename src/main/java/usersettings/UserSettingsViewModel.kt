package usersettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.ConsentUpdateRequest
import app.resources2.Result
import be.galtavia.graphik.Consent
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import elvinex.consent.ConsentAction
import elvinex.consent.GetElviNexConsentsUseCase
import elvinex.consent.SetAccountConsentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logout.LogoutUserUseCase

/**
 * Signed-in user of the settings screens, and the site consent that user still has to sign.
 */
class UserSettingsViewModel internal constructor(
    private val userAccountRepository: UserAccountRepository,
    private val getElviNexConsentsUseCase: GetElviNexConsentsUseCase,
    private val setAccountConsentUseCase: SetAccountConsentUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
) : ViewModel() {

    data class State(
        val user: UserAccountRepoResponse?,
        val logged: Boolean,
        val showOptionalConsentsDialog: Consent?,
        val showMandatoryConsentsDialog: Consent?,
    )

    private val mutableState = MutableStateFlow(State(null, false, null, null))
    val state: StateFlow<State>
        get() = mutableState

    /** The consent last asked for, answered by updateConsentsWithDialog or updateConsentsSilently. */
    private var requestedConsent: app.consent.Consent? = null

    init {
        viewModelScope.launch {
            userAccountRepository.latestUserAccount
                .combine(userAccountRepository.latestIsLoggedIn) { user, logged -> user to logged }
                .collect { (user, logged) ->
                    val consent = (checkConsent(user) as? ConsentAction.SignatureRequested)?.consent
                    requestedConsent = consent
                    val shown = consent?.let { Consent(it.name, it.date, it.documentUrl) }
                    mutableState.emit(State(
                        user = user,
                        logged = logged,
                        showOptionalConsentsDialog = shown.takeUnless { consent?.isMandatory == true },
                        showMandatoryConsentsDialog = shown.takeIf { consent?.isMandatory == true },
                    ))
                }
        }
    }

    /** A signed-in user who has not granted the site consent is asked to sign it. */
    private suspend fun checkConsent(user: UserAccountRepoResponse?): ConsentAction {
        if (user == null || user.consents.isElviNexConsentGranted) return ConsentAction.DoNothing
        return when (val result = getElviNexConsentsUseCase()) {
            is Result.Success -> ConsentAction.SignatureRequested(result.success)
            is Result.Failure -> ConsentAction.DoNothing
        }
    }

    fun logout() {
        viewModelScope.launch { logoutUserUseCase.execute() }
    }

    /** The user accepted the consent in the dialog. */
    fun updateConsentsWithDialog() = updateConsents(granted = true)

    /** The user refused the consent; refusing a mandatory one signs the user out. */
    fun updateConsentsSilently() = updateConsents(granted = false)

    private fun updateConsents(granted: Boolean) {
        val consent = requestedConsent ?: return
        requestedConsent = null
        resetState()
        viewModelScope.launch {
            setAccountConsentUseCase(ConsentUpdateRequest(consent.isMandatory, granted))
        }
    }

    /** Hides the dialogs; the user and the signed-in flag are kept. */
    fun resetState() {
        mutableState.value = mutableState.value.copy(
            showOptionalConsentsDialog = null,
            showMandatoryConsentsDialog = null,
        )
    }
}
