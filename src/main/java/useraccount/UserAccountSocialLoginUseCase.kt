/*
 * Runs a social login through the repository and reports either the social network that was used
 * or a LoginResult describing the failure. Each repository error type is mapped to a result:
 * canceled, conflicting account, unknown, or pending registration, which also fetches the consent
 * state. The last login request is kept so that, after a logged-out consent update succeeds, the
 * same login is retried. The consent overload therefore needs at least one earlier login call, or
 * reading the lateinit field throws.
 */
package useraccount

import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoErrorResponse
import app.consent.Consent
import app.consent.LoggedOutConsentUpdateRequest
import app.resources2.Result
import timber.log.Timber
import elvinex.consent.DisconnectedElviNexConsentsUpdateUseCase
import elvinex.consent.GetElviNexConsentsUseCase
import social.login.LoginResult
import social.login.SocialLoginsRequest
import social.login.toRepoRequest
import app.strings.StringResourceIds

class UserAccountSocialLoginUseCase(
    private val userAccountRepository: UserAccountRepository,
    private val getElviNexConsentsUseCase: GetElviNexConsentsUseCase,
    private val loggedOutUpdateElviNexConsentsUseCase: DisconnectedElviNexConsentsUpdateUseCase,
) {
    /**
     * Written on every login call and read only by the consent overload to replay the login.
     */
    private lateinit var latestSocialLoginsRequest: SocialLoginsRequest

    suspend operator fun invoke(request: SocialLoginsRequest): Result<SocialLoginsRequest.SocialNetwork, LoginResult> {
        latestSocialLoginsRequest = request
        val result = userAccountRepository.socialLogin(request.toRepoRequest())
        return when (result) {
            is Result.Success -> {
                val response = result.success
                // The repository's success payload is not used; the caller receives only the
                // network.
                Result.Success(request.socialNetwork)
            }

            is Result.Failure -> {
                val response = result.failure
                Result.Failure(onSocialLoginFailure(request, response))
            }
        }
    }

    suspend operator fun invoke(request: LoggedOutConsentUpdateRequest): Result<SocialLoginsRequest.SocialNetwork, LoginResult> {
        val result = loggedOutUpdateElviNexConsentsUseCase(request)

        // If the consent update fails, the login is not retried and a generic registration error
        // is returned instead.
        if (result is Result.Failure) return Result.Failure(LoginResult.Other(StringResourceIds.login_error_register))

        // Replays the stored request, which writes the same value back into
        // latestSocialLoginsRequest.
        return invoke(latestSocialLoginsRequest)
    }

    private suspend fun onSocialLoginFailure(
        request: SocialLoginsRequest,
        failure: SocialLoginRepoErrorResponse
    ): LoginResult {
            Timber.d("onSocialLoginFailure=$failure")
            return when (failure) {
                // Cancellation maps to Canceled and carries no message.
                SocialLoginRepoErrorResponse.OperationCanceled -> {
                    LoginResult.Canceled
                }

                is SocialLoginRepoErrorResponse.Unknown -> {
                    // The message depends on the network; for example, an unknown Google error
                    // gives user_account_error_google_login.
                    Timber.w("Unexpected error occurred while social login: $failure")
                    LoginResult.Other(
                        when (request.socialNetwork) {
                            SocialLoginsRequest.SocialNetwork.Facebook -> StringResourceIds.user_account_error_facebook_login
                            SocialLoginsRequest.SocialNetwork.Google -> StringResourceIds.user_account_error_google_login
                        }
                    )
                }
                is SocialLoginRepoErrorResponse.PendingRegistration -> {
                    // Needs a further suspending call to fetch consents before the result can be
                    // built.
                    onSocialLoginPendingRegistrationFailure(failure)
                }

                // Tells the user that an account already exists, with a message chosen per
                // network, as in the unknown case.
                SocialLoginRepoErrorResponse.ConflictingAccount -> {
                    LoginResult.Other(
                        when (request.socialNetwork) {
                            SocialLoginsRequest.SocialNetwork.Facebook -> StringResourceIds.user_account_error_existing_login_facebook
                            SocialLoginsRequest.SocialNetwork.Google -> StringResourceIds.user_account_error_existing_login_google
                        }
                    )
                }
            }
    }

    private suspend fun onSocialLoginPendingRegistrationFailure(failure: SocialLoginRepoErrorResponse.PendingRegistration): LoginResult {
        // If fetching consents fails, the registration token is dropped and only a generic
        // registration error is returned.
        val getElviNexConsentsResult = getElviNexConsentsUseCase()
        return when (getElviNexConsentsResult) {
            is Result.Success -> {
                val loggedOutConsentUpdateState: Consent = getElviNexConsentsResult.success
                // Pairs the token from the failed login with the current consent state, so the
                // caller can finish registration and then call the consent overload.
                LoginResult.PendingRegistration(failure.registrationToken, loggedOutConsentUpdateState)
            }

            is Result.Failure -> {
                LoginResult.Other(StringResourceIds.login_error_register)
            }
        }
    }
}
