/*
 * Implements the user account repository on top of the Gigya SDK: it turns each SDK call that
 * reports through a callback into a suspending call that returns an AuthResult. Each public method
 * converts its repository request into a Gigya request, calls the SDK, maps a success to the value
 * the caller needs, and maps the Gigya error to that operation's own error type. Login state is
 * kept in three state flows. refreshStatus sets the logged-in flag and the mapped account from a
 * fresh getAccount call, and getAccount alone stores the raw Gigya account. Methods that need a
 * signed-in user read these cached flows rather than asking Gigya, so they depend on a
 * refreshStatus run having finished first.
 */
package be.galtavia.useraccount

import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource
import be.galtavia.useraccount.entities.deleteuser.DeleteUserRepoError
import be.galtavia.useraccount.entities.deleteuser.toDeleteUserRepoError
import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoErrorResponse
import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoRequest
import be.galtavia.useraccount.entities.finalizeregistration.toFinalizeRegistrationRepoErrorResponse
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import be.galtavia.useraccount.entities.getaccount.toUserAccountRepoResponse
import be.galtavia.useraccount.entities.getconsentsstatements.GetSiteConsentDetailsRepoResponse
import be.galtavia.useraccount.entities.getconsentsstatements.toGetSiteConsentDetailsRepoResponse
import be.galtavia.useraccount.entities.getsessiontoken.GetSessionTokenRepoResponse
import be.galtavia.useraccount.entities.getsessiontoken.GetSessionTokenRepoResponseMappersKt.toGetSessionTokenRepoResponse
import be.galtavia.useraccount.entities.login.LoginRepoErrorResponse
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import be.galtavia.useraccount.entities.login.toLoginRepoErrorResponse
import be.galtavia.useraccount.entities.register.RegisterRepoErrorResponse
import be.galtavia.useraccount.entities.register.RegisterRepoRequest
import be.galtavia.useraccount.entities.register.toRegisterRepoErrorResponse
import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoErrorResponse
import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoRequest
import be.galtavia.useraccount.entities.resendregistrationemail.toResendRegistrationEmailRepoErrorResponse
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoErrorResponse
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoRequest
import be.galtavia.useraccount.entities.resetpassword.toResetPasswordRepoErrorResponse
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoRequest
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponseMappersKt.toUpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.entities.setaccount.SetAccountConsentRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountProfileRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountRepoErrorResponse
import be.galtavia.useraccount.entities.setaccount.toUpdateProfileRepoErrorResponse
import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRequest
import be.galtavia.useraccount.entities.setaccountinfo.toSetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoErrorResponse
import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoRequest
import be.galtavia.useraccount.entities.sociallogin.toSocialLoginRepoErrorResponse
import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoErrorResponse
import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoRequest
import be.galtavia.useraccount.entities.updatepassword.toUpdatePasswordRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse
import be.galtavia.useraccount.gigya.entities.finalizeregistration.FinalizeRegistrationGigyaRequest
import be.galtavia.useraccount.gigya.entities.finalizeregistration.toFinalizeRegistrationGigyaRequest
import be.galtavia.useraccount.gigya.entities.getaccount.GetAccountGigyaRequest
import be.galtavia.useraccount.gigya.entities.getaccount.toGetAccountGigyaRequest
import be.galtavia.useraccount.gigya.entities.getconsentsstatements.GetSiteConsentDetailsGigyaRequest
import be.galtavia.useraccount.gigya.entities.getconsentsstatements.toGetSiteConsentDetailsGigyaRequest
import be.galtavia.useraccount.gigya.entities.getsessiontoken.GetSessionTokenGigyaRequest
import be.galtavia.useraccount.gigya.entities.getsessiontoken.toGetSessionTokenGigyaRequest
import be.galtavia.useraccount.gigya.entities.login.LoginGigyaRequest
import be.galtavia.useraccount.gigya.entities.login.toLoginGigyaRequest
import be.galtavia.useraccount.gigya.entities.register.RegisterGigyaRequest
import be.galtavia.useraccount.gigya.entities.register.toRegisterGigyaRequest
import be.galtavia.useraccount.gigya.entities.resendregistrationemail.ResendRegistrationEmailGigyaRequest
import be.galtavia.useraccount.gigya.entities.resendregistrationemail.toResendRegistrationEmailGigyaRequest
import be.galtavia.useraccount.gigya.entities.resetpassword.ResetPasswordGigyaRequest
import be.galtavia.useraccount.gigya.entities.resetpassword.toResetPasswordGigyaRequest
import be.galtavia.useraccount.gigya.entities.setaccount.SetAccountGigyaRequest
import be.galtavia.useraccount.gigya.entities.setaccount.toSetAccountGigyaRequest
import be.galtavia.useraccount.gigya.entities.setaccountinfo.SetAccountInfoGigyaRequest
import be.galtavia.useraccount.gigya.entities.setaccountinfo.toSetAccountInfoGigyaRequest
import be.galtavia.useraccount.gigya.entities.sociallogin.SocialLoginGigyaRequest
import be.galtavia.useraccount.gigya.entities.sociallogin.toSocialLoginGigyaRequest
import be.galtavia.useraccount.gigya.entities.updateMandatoryField.UpdateMandatoryFieldGigyaRequest
import be.galtavia.useraccount.gigya.entities.updateMandatoryField.toUpdateMandatoryFieldGigyaRequest
import be.galtavia.useraccount.gigya.entities.updatepassword.UpdatePasswordGigyaRequest
import be.galtavia.useraccount.gigya.entities.updatepassword.toUpdatePasswordGigyaRequest
import com.gigya.android.sdk.Config
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import app.resources2.Result as AuthResult
import ui.gesture.NoOpHelper.doNothing
import extensions.mapFailure
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.session.UserNotLoggedInException
import timber.log.Timber

/**
 * Every refreshStatus job is launched in the coroutine scope passed in here. Those jobs can
 * outlive the suspend call that started them, and they stop only when that scope is cancelled.
 */
class UserAccountRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val gigya: Gigya<UserAccountGigyaResponse>,
    private val deleteAccountDataSource: DeleteAccountDataSource,
) : UserAccountRepository {
    /**
     * Starts false. Until the first refreshStatus job succeeds, setAccount, updateMandatoryField
     * and updatePassword return Disconnected without contacting Gigya.
     */
    private val _latestIsLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    /**
     * Written only by getAccount, and only on success. Nothing in this class sets it back to null,
     * so after a logout it still holds the last account fetched.
     */
    private val _latestUserAccountResponse: MutableStateFlow<UserAccountGigyaResponse?> =
        MutableStateFlow(value = null)

    /**
     * Set and cleared only inside refreshStatus. Null means no signed-in account is known;
     * deleteAccount and getSessionToken rely on that before they call out.
     */
    private val _latestUserAccount: MutableStateFlow<UserAccountRepoResponse?> = MutableStateFlow(value = null)

    /**
     * Exposed as a read-only view of the same flow, so a read of .value is synchronous and shows
     * whatever the last refreshStatus job wrote.
     */
    override val latestIsLoggedIn: StateFlow<Boolean>
        get() = _latestIsLoggedIn

    /**
     * Typed as Flow but backed by a StateFlow, so first() returns the current value at once
     * instead of waiting for a new emission.
     */
    override val latestUserAccountResponse: Flow<UserAccountGigyaResponse?>
        get() = _latestUserAccountResponse

    /**
     * Backed by a StateFlow as well, which is why the first() calls in deleteAccount and
     * getSessionToken never suspend waiting for data.
     */
    override val latestUserAccount: Flow<UserAccountRepoResponse?>
        get() = _latestUserAccount

    /**
     * Adds the SDK's server offset, read in seconds, to the device clock. For example, an offset
     * of 3 adds 3000 ms and an offset of -2 subtracts 2000 ms. A null offset counts as 0, which
     * leaves the device time unchanged.
     */
    override fun getCurrentTimeMillis(): Long = System.currentTimeMillis() + TimeUnit.SECONDS
        .toMillis(Gigya.getContainer().get(Config::class.java).serverOffset ?: 0L)

    // Suspends until Gigya reports the outcome of the call to the given callback
    private suspend inline fun <T : Any?> callbackWrapper(crossinline block: (GigyaCallback<T>) -> Unit): AuthResult<T, ErrorGigyaResponse> =
        suspendCoroutine { cont -> block(GigyaCallbackWrapper(cont)) }

    /**
     * Does the same job as callbackWrapper, but for the SDK calls that take a GigyaLoginCallback
     * (password login, social login and register), and its success type is fixed to the Gigya
     * account response. suspendCoroutine is not cancellable, so the caller stays suspended until
     * the wrapper resumes the continuation.
     */
    private suspend inline fun loginCallbackWrapper(crossinline block: (GigyaLoginCallback<UserAccountGigyaResponse>) -> Unit): AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> =
        suspendCoroutine { cont -> block(LoginCallbackWrapper(cont)) }

    /**
     * Deletes the account through the separate data source, not through the Gigya client, and then
     * signs out locally.
     */
    override suspend fun deleteAccount(): AuthResult<Unit, DeleteUserRepoError> {
        // When no account is cached, this returns Disconnected at once: there is no delete call
        // and no logout.
        val userAccount: UserAccountRepoResponse = latestUserAccount.first()
            ?: return AuthResult.Failure(DeleteUserRepoError.Disconnected)
        Timber.d("deleteAccount")
        // Only the cached uid is sent. The data source's own error is converted to the repository
        // error type.
        val result: AuthResult<Unit, DeleteUserRepoError> =
            deleteAccountDataSource.deleteUser(userAccount.uid).mapFailure { it.toDeleteUserRepoError() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("deleteAccount failure=${result.failure}")
        }
        // Runs after both success and failure, so a failed delete still ends the local session.
        // The result is returned only after the logout call has been made.
        logout()
        return result
    }

    /**
     * Sends a named API call with parameters through the generic send method. Only success or
     * failure matters here.
     */
    override suspend fun finalizeRegistration(request: FinalizeRegistrationRepoRequest): AuthResult<Unit, FinalizeRegistrationRepoErrorResponse> {
        val finalizeRegistrationGigyaRequest: FinalizeRegistrationGigyaRequest =
            request.toFinalizeRegistrationGigyaRequest()
        Timber.d("finalizeRegistration request=$finalizeRegistrationGigyaRequest")
        val gigyaResult: AuthResult<GigyaApiResponse, ErrorGigyaResponse> = callbackWrapper {
            gigya.send(finalizeRegistrationGigyaRequest.api, finalizeRegistrationGigyaRequest.params, it)
        }
        // The GigyaApiResponse body is dropped on success, so callers learn nothing beyond the
        // fact that the call completed.
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(Unit)
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, FinalizeRegistrationRepoErrorResponse> =
            mappedResult.mapFailure { it.toFinalizeRegistrationRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("finalizeRegistration failure=${result.failure}")
        }
        return result
    }

    /**
     * A null invalidateCache uses the default flag from the built request. The method itself takes
     * no login state into account: it simply asks Gigya for the current account.
     */
    override suspend fun getAccount(invalidateCache: Boolean?): AuthResult<UserAccountRepoResponse, Unit> {
        val gigyaRequest: GetAccountGigyaRequest = toGetAccountGigyaRequest()
        Timber.d("getAccount request=$gigyaRequest")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> = callbackWrapper {
            // The elvis operator decides the flag. For example, true forces the argument true,
            // while null passes gigyaRequest.invalidateCache through unchanged.
            gigya.getAccount(invalidateCache ?: gigyaRequest.invalidateCache, gigyaRequest.params, it)
        }
        // The raw response is cached before mapping, so latestUserAccountResponse updates even for
        // callers that ignore the result.
        when (gigyaResult) {
            is AuthResult.Success -> _latestUserAccountResponse.value = gigyaResult.success
            is AuthResult.Failure -> doNothing()
        }
        val mappedResult: AuthResult<UserAccountRepoResponse, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(toUserAccountRepoResponse(gigyaResult.success))
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        // The empty lambda replaces every Gigya error with Unit. Callers, refreshStatus included,
        // cannot tell a network failure from a missing session, and the logged failure prints only
        // Unit.
        val result: AuthResult<UserAccountRepoResponse, Unit> = mappedResult.mapFailure { }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("getAccount failure=${result.failure}")
        }
        return result
    }

    /**
     * Unlike its sibling methods, this reports problems by throwing rather than by returning a
     * Failure.
     */
    override suspend fun getSessionToken(): GetSessionTokenRepoResponse {
        // With no cached account, UserNotLoggedInException is thrown before any request is made.
        // The uid becomes the request's input.
        val userAccount: UserAccountRepoResponse = latestUserAccount.first() ?: throw UserNotLoggedInException()
        val request: GetSessionTokenGigyaRequest = userAccount.uid.toGetSessionTokenGigyaRequest()
        Timber.d("getSessionToken request=$request")
        val gigyaResult: AuthResult<GigyaApiResponse, ErrorGigyaResponse> = callbackWrapper {
            gigya.send(request.api, request.params, it)
        }
        // Every Gigya error is turned into the same UserNotLoggedInException. The debug log is the
        // only place the original error detail remains.
        return when (gigyaResult) {
            is AuthResult.Success -> toGetSessionTokenRepoResponse(gigyaResult.success)
            is AuthResult.Failure -> {
                Timber.d("getSessionToken failure=${gigyaResult.failure}")
                throw UserNotLoggedInException()
            }
        }
    }

    /**
     * Needs no user input and no login state: the request is built entirely by the mapper.
     */
    override suspend fun getSiteConsentDetails(): AuthResult<GetSiteConsentDetailsRepoResponse, Unit> {
        val getSiteConsentDetailsGigyaRequest: GetSiteConsentDetailsGigyaRequest =
            toGetSiteConsentDetailsGigyaRequest()
        val gigyaResult: AuthResult<GigyaApiResponse, ErrorGigyaResponse> = callbackWrapper {
            // This log runs inside the wrapper block, which is invoked right before send, so it is
            // written just as the call goes out.
            Timber.d("getSiteConsentDetails request=$getSiteConsentDetailsGigyaRequest")
            gigya.send(getSiteConsentDetailsGigyaRequest.api, getSiteConsentDetailsGigyaRequest.params, it)
        }
        val mappedResult: AuthResult<GetSiteConsentDetailsRepoResponse, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(gigyaResult.success.toGetSiteConsentDetailsRepoResponse())
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<GetSiteConsentDetailsRepoResponse, Unit> = mappedResult.mapFailure { }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("getSiteConsentDetails failure=${result.failure}")
        }
        return result
    }

    /**
     * Returns only success or failure, not the account. The cached state is updated afterwards by
     * refreshStatus.
     */
    override suspend fun login(request: LoginRepoRequest): AuthResult<Unit, LoginRepoErrorResponse> {
        val loginGigyaRequest: LoginGigyaRequest = request.toLoginGigyaRequest()
        // Only the tag is logged, because the Gigya request carries the email and password fields.
        Timber.d("login")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> = loginCallbackWrapper {
            // Routed through loginCallbackWrapper because the SDK's login reports back through a
            // GigyaLoginCallback.
            gigya.login(loginGigyaRequest.email, loginGigyaRequest.password, loginGigyaRequest.params, it)
        }
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(Unit)
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, LoginRepoErrorResponse> =
            mappedResult.mapFailure { it.toLoginRepoErrorResponse() }
        // refreshStatus only launches a job, so when login returns, latestIsLoggedIn can still be
        // false. Callers that check it right away may see the old state.
        when (result) {
            is AuthResult.Success -> refreshStatus()
            is AuthResult.Failure -> doNothing()
        }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("login failure=${result.failure}")
        }
        return result
    }

    /**
     * Clearing the local state depends on the launched getAccount failing once Gigya has logged
     * out; this method does not reset the flows directly.
     */
    override suspend fun logout() {
        Timber.d("logout")
        gigya.logout()
        refreshStatus()
    }

    /**
     * Returns the account mapped from Gigya's response but does not call refreshStatus, so the
     * cached flows keep their previous values after a registration.
     */
    override suspend fun register(request: RegisterRepoRequest): AuthResult<UserAccountRepoResponse, RegisterRepoErrorResponse> {
        val registerGigyaRequest: RegisterGigyaRequest = request.toRegisterGigyaRequest()
        // Only the tag is logged, because the request holds the email and password fields.
        Timber.d("register")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> = loginCallbackWrapper {
            gigya.register(registerGigyaRequest.email, registerGigyaRequest.password, registerGigyaRequest.params, it)
        }
        val mappedResult: AuthResult<UserAccountRepoResponse, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(toUserAccountRepoResponse(gigyaResult.success))
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<UserAccountRepoResponse, RegisterRepoErrorResponse> =
            mappedResult.mapFailure { it.toRegisterRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("register failure=${result.failure}")
        }
        return result
    }

    /**
     * Uses the generic send call; the response body is dropped on success.
     */
    override suspend fun resendRegistrationEmail(request: ResendRegistrationEmailRepoRequest): AuthResult<Unit, ResendRegistrationEmailRepoErrorResponse> {
        val resendRegistrationEmailGigyaRequest: ResendRegistrationEmailGigyaRequest =
            request.toResendRegistrationEmailGigyaRequest()
        Timber.d("resendRegistrationEmail request=$resendRegistrationEmailGigyaRequest")
        val gigyaResult: AuthResult<GigyaApiResponse, ErrorGigyaResponse> = callbackWrapper {
            gigya.send(resendRegistrationEmailGigyaRequest.api, resendRegistrationEmailGigyaRequest.params, it)
        }
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(Unit)
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, ResendRegistrationEmailRepoErrorResponse> =
            mappedResult.mapFailure { it.toResendRegistrationEmailRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("resendRegistrationEmail failure=${result.failure}")
        }
        return result
    }

    /**
     * Calls the SDK's forgotPassword with only the email taken from the converted request, then
     * reduces the outcome to success or a mapped error.
     */
    override suspend fun resetPassword(request: ResetPasswordRepoRequest): AuthResult<Unit, ResetPasswordRepoErrorResponse> {
        val resetPasswordGigyaRequest: ResetPasswordGigyaRequest = request.toResetPasswordGigyaRequest()
        Timber.d("resetPassword request=$resetPasswordGigyaRequest")
        val gigyaResult: AuthResult<GigyaApiResponse, ErrorGigyaResponse> = callbackWrapper {
            gigya.forgotPassword(resetPasswordGigyaRequest.email, it)
        }
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(Unit)
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, ResetPasswordRepoErrorResponse> =
            mappedResult.mapFailure { it.toResetPasswordRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("resetPassword failure=${result.failure}")
        }
        return result
    }

    /**
     * Both public overloads convert their own request type to one SetAccountGigyaRequest and share
     * the private method below.
     */
    override suspend fun setAccount(request: SetAccountConsentRepoRequest): AuthResult<UserAccountRepoResponse, SetAccountRepoErrorResponse> =
        setAccount(request.toSetAccountGigyaRequest())

    /**
     * This profile overload behaves the same as the consent overload once its request has been
     * converted.
     */
    override suspend fun setAccount(request: SetAccountProfileRepoRequest): AuthResult<UserAccountRepoResponse, SetAccountRepoErrorResponse> =
        setAccount(request.toSetAccountGigyaRequest())

    /**
     * Writes account data through gigya.setAccount and returns the updated account mapped from
     * Gigya's response. The log tags say updateProfile for both the consent and profile paths.
     */
    private suspend fun setAccount(request: SetAccountGigyaRequest): AuthResult<UserAccountRepoResponse, SetAccountRepoErrorResponse> {
        // Relies on the cached flag rather than asking Gigya. A stale false value rejects the call
        // even when the SDK still holds a session.
        if (!latestIsLoggedIn.value) return AuthResult.Failure(SetAccountRepoErrorResponse.Disconnected)
        Timber.d("updateProfile request=$request")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> =
            callbackWrapper { gigya.setAccount(request.params, it) }
        val mappedResult: AuthResult<UserAccountRepoResponse, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(toUserAccountRepoResponse(gigyaResult.success))
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<UserAccountRepoResponse, SetAccountRepoErrorResponse> =
            mappedResult.mapFailure { it.toUpdateProfileRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("updateProfile failure=${result.failure}")
        }
        // Refresh is launched after both success and failure, so the cached account is re-read
        // whenever a write was attempted. The launched refresh is not awaited.
        refreshStatus()
        return result
    }

    /**
     * Sends a named API call. On success the response is logged as JSON and then dropped; only
     * success or a mapped error is returned.
     */
    override suspend fun setAccountInfo(request: SetAccountInfoRepoRequest): AuthResult<Unit, SetAccountInfoRepoRepoErrorResponse> {
        val setAccountInfoGigyaRequest: SetAccountInfoGigyaRequest = request.toSetAccountInfoGigyaRequest()
        Timber.d("setAccountInfo request=$setAccountInfoGigyaRequest")
        val gigyaResult: AuthResult<GigyaApiResponse, ErrorGigyaResponse> = callbackWrapper {
            gigya.send(setAccountInfoGigyaRequest.api, setAccountInfoGigyaRequest.params, it)
        }
        // Logging success and failure in separate when blocks keeps each log next to the raw Gigya
        // result, before any mapping happens.
        when (gigyaResult) {
            is AuthResult.Success -> Timber.d("setAccountInfo success=${gigyaResult.success.asJson()}")
            is AuthResult.Failure -> doNothing()
        }
        when (gigyaResult) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("setAccountInfo failure=${gigyaResult.failure}")
        }
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(Unit)
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, SetAccountInfoRepoRepoErrorResponse> =
            mappedResult.mapFailure { it.toSetAccountInfoRepoRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("setAccountInfo failure=${result.failure}")
        }
        return result
    }

    /**
     * Logs in through a provider id instead of email and password, using the login callback form
     * of the SDK call.
     */
    override suspend fun socialLogin(request: SocialLoginRepoRequest): AuthResult<UserAccountRepoResponse, SocialLoginRepoErrorResponse> {
        val socialLoginGigyaRequest: SocialLoginGigyaRequest = request.toSocialLoginGigyaRequest()
        Timber.d("socialLogin request=$socialLoginGigyaRequest")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> = loginCallbackWrapper {
            gigya.login(socialLoginGigyaRequest.providerId, socialLoginGigyaRequest.params, it)
        }
        val mappedResult: AuthResult<UserAccountRepoResponse, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(toUserAccountRepoResponse(gigyaResult.success))
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<UserAccountRepoResponse, SocialLoginRepoErrorResponse> =
            mappedResult.mapFailure { it.toSocialLoginRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("socialLogin failure=${result.failure}")
        }
        // Refresh is launched whether the social login succeeded or failed. A failed refresh marks
        // the user logged out.
        refreshStatus()
        return result
    }

    /**
     * Updates fields through gigya.setAccount, like updatePassword, but refreshes the cached
     * account on success.
     */
    override suspend fun updateMandatoryField(request: UpdateMandatoryFieldRepoRequest): AuthResult<Unit, UpdateMandatoryFieldRepoErrorResponse> {
        // The check uses the cached flag, so the call is refused until a refreshStatus run has
        // marked the user logged in.
        if (!latestIsLoggedIn.value) {
            return AuthResult.Failure(UpdateMandatoryFieldRepoErrorResponse.Disconnected)
        }
        val updateMandatoryFieldGigyaRequest: UpdateMandatoryFieldGigyaRequest =
            request.toUpdateMandatoryFieldGigyaRequest()
        Timber.d("updateMandatoryField request=$updateMandatoryFieldGigyaRequest")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> =
            callbackWrapper { gigya.setAccount(updateMandatoryFieldGigyaRequest.params, it) }
        // Refresh is launched only inside the success branch, so a failed update leaves the cached
        // account untouched. The account in the response is logged but not returned.
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> {
                Timber.d("updatePassword success=${gigyaResult.success}")
                refreshStatus()
                AuthResult.Success(Unit)
            }
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, UpdateMandatoryFieldRepoErrorResponse> =
            mappedResult.mapFailure { toUpdateMandatoryFieldRepoErrorResponse(it) }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("updatePassword failure=${result.failure}")
        }
        return result
    }

    /**
     * Sends the password change through gigya.setAccount and does not call refreshStatus, so the
     * cached flows are left as they were.
     */
    override suspend fun updatePassword(request: UpdatePasswordRepoRequest): AuthResult<Unit, UpdatePasswordRepoErrorResponse> {
        if (!latestIsLoggedIn.value) {
            return AuthResult.Failure(UpdatePasswordRepoErrorResponse.Disconnected)
        }
        val updatePasswordGigyaRequest: UpdatePasswordGigyaRequest = request.toUpdatePasswordGigyaRequest()
        // Only the tag is logged, because the request holds password fields.
        Timber.d("updatePassword")
        val gigyaResult: AuthResult<UserAccountGigyaResponse, ErrorGigyaResponse> =
            callbackWrapper { gigya.setAccount(updatePasswordGigyaRequest.params, it) }
        val mappedResult: AuthResult<Unit, ErrorGigyaResponse> = when (gigyaResult) {
            is AuthResult.Success -> AuthResult.Success(Unit)
            is AuthResult.Failure -> AuthResult.Failure(gigyaResult.failure)
        }
        val result: AuthResult<Unit, UpdatePasswordRepoErrorResponse> =
            mappedResult.mapFailure { it.toUpdatePasswordRepoErrorResponse() }
        when (result) {
            is AuthResult.Success -> doNothing()
            is AuthResult.Failure -> Timber.d("updatePassword failure=${result.failure}")
        }
        return result
    }

    // ----------

    override fun refreshStatus() {
        // Returns at once: the account fetch runs in the injected scope. If two refreshes overlap,
        // the one that finishes last decides the cached state.
        coroutineScope.launch {
            // Called with no argument, so invalidateCache takes the default from the interface
            // declaration, since an override cannot declare its own defaults.
            val result: AuthResult<UserAccountRepoResponse, Unit> = getAccount()
            when (result) {
                is AuthResult.Success -> {
                    // Both flows change together, so a logged-in flag of true always comes with a
                    // non-null account from the same fetch.
                    _latestIsLoggedIn.value = true
                    _latestUserAccount.value = result.success
                }
                is AuthResult.Failure -> doNothing()
            }
            // Any failure to fetch the account is treated as being logged out
            when (result) {
                is AuthResult.Success -> doNothing()
                is AuthResult.Failure -> {
                    // Both flows are cleared together, which is what deleteAccount,
                    // getSessionToken and the login-gated writes later read as signed out.
                    _latestIsLoggedIn.value = false
                    _latestUserAccount.value = null
                }
            }
        }
    }
}
