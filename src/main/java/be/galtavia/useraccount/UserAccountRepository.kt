/*
 * Declares the contract for user account operations. Callers observe account data and login state
 * through flows, and run login, registration, profile, consent, password, deletion and logout as
 * suspend calls. Most calls return a Result typed with a success value, often Unit, and an error
 * type specific to that operation. The interface fixes no order of calls.
 */
package be.galtavia.useraccount

import app.resources2.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import be.galtavia.useraccount.entities.deleteuser.DeleteUserRepoError
import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoErrorResponse
import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoRequest
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import be.galtavia.useraccount.entities.getconsentsstatements.GetSiteConsentDetailsRepoResponse
import be.galtavia.useraccount.entities.getsessiontoken.GetSessionTokenRepoResponse
import be.galtavia.useraccount.entities.login.LoginRepoErrorResponse
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import be.galtavia.useraccount.entities.register.RegisterRepoErrorResponse
import be.galtavia.useraccount.entities.register.RegisterRepoRequest
import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoErrorResponse
import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoRequest
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoErrorResponse
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoRequest
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountConsentRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountProfileRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountRepoErrorResponse
import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRequest
import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoErrorResponse
import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoRequest
import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoErrorResponse
import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoRequest
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse

interface UserAccountRepository {

    /**
     * The element type is nullable, so collectors must handle null emissions as well as account
     * values.
     */
    val latestUserAccount: Flow<UserAccountRepoResponse?>

    /**
     * Exposes the response type from the gigya entities package, alongside the repository-level
     * type streamed by latestUserAccount.
     */
    val latestUserAccountResponse: Flow<UserAccountGigyaResponse?>

    /**
     * Declared here, so an implementation can supply its own clock instead of callers reading
     * system time directly.
     */
    fun getCurrentTimeMillis(): Long

    /**
     * A StateFlow always holds a value, so callers can read the current login state through value
     * without suspending or collecting.
     */
    val latestIsLoggedIn: StateFlow<Boolean>

    /**
     * The refresh flag is a nullable Boolean defaulting to null, so callers can pass true, false
     * or nothing, and each implementation decides what null means.
     */
    suspend fun getAccount(
        refresh: Boolean? = null,
    ): Result<UserAccountRepoResponse, Unit>

    /**
     * Neither suspending nor returning a result, so callers cannot await this call or receive an
     * error from it.
     */
    fun refreshStatus()

    suspend fun getSiteConsentDetails(): Result<GetSiteConsentDetailsRepoResponse, Unit>

    /**
     * Returns the response directly rather than a Result, so any failure must be carried inside
     * the response type or thrown.
     */
    suspend fun getSessionToken(): GetSessionTokenRepoResponse

    /**
     * Login succeeds with Unit, whereas socialLogin and register return the account.
     */
    suspend fun login(request: LoginRepoRequest): Result<Unit, LoginRepoErrorResponse>

    suspend fun socialLogin(request: SocialLoginRepoRequest): Result<UserAccountRepoResponse, SocialLoginRepoErrorResponse>

    /**
     * This and the next overload differ only in request type, so the compiler picks one from the
     * argument's static type.
     */
    suspend fun setAccount(request: SetAccountConsentRepoRequest): Result<UserAccountRepoResponse, SetAccountRepoErrorResponse>

    suspend fun setAccount(request: SetAccountProfileRepoRequest): Result<UserAccountRepoResponse, SetAccountRepoErrorResponse>

    suspend fun register(request: RegisterRepoRequest): Result<UserAccountRepoResponse, RegisterRepoErrorResponse>

    suspend fun resendRegistrationEmail(request: ResendRegistrationEmailRepoRequest): Result<Unit, ResendRegistrationEmailRepoErrorResponse>

    suspend fun finalizeRegistration(request: FinalizeRegistrationRepoRequest): Result<Unit, FinalizeRegistrationRepoErrorResponse>

    /**
     * Takes no request, so which account is deleted depends on the implementation's own state.
     */
    suspend fun deleteAccount(): Result<Unit, DeleteUserRepoError>

    /**
     * Returns no Result, so a failed logout is not reported through the return type.
     */
    suspend fun logout()

    suspend fun setAccountInfo(request: SetAccountInfoRepoRequest): Result<Unit, SetAccountInfoRepoRepoErrorResponse>

    suspend fun resetPassword(request: ResetPasswordRepoRequest): Result<Unit, ResetPasswordRepoErrorResponse>

    suspend fun updatePassword(request: UpdatePasswordRepoRequest): Result<Unit, UpdatePasswordRepoErrorResponse>

    suspend fun updateMandatoryField(request: UpdateMandatoryFieldRepoRequest): Result<Unit, UpdateMandatoryFieldRepoErrorResponse>
}
