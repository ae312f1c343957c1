/*
 * Turns a consent update into a set-account request, sends it through the account repository and
 * returns only whether it worked, then may end the session.
 */
package elvinex.consent

import app.consent.ConsentUpdateRequest
import app.consent.toSetAccountConsentRequest
import app.resources2.Result
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.setaccount.SetAccountRepoErrorResponse
import extensions.mapFailure

internal class SetAccountConsentUseCase(
    private val userAccountRepository: UserAccountRepository
) {
    suspend operator fun invoke(
        consent: ConsentUpdateRequest
    ): Result<Unit, Unit> {
        val request = consent.let {
            consent.toSetAccountConsentRequest()
        }
        val requestResult: Result<Unit, SetAccountRepoErrorResponse> =
            when (val result = userAccountRepository.setAccount(request)) {
                is Result.Success -> Result.Success(Unit)
                is Result.Failure -> Result.Failure(result.failure)
            }

        // Error details are discarded
        val finalResult = requestResult.mapFailure { _: SetAccountRepoErrorResponse -> }

        // Refusing a mandatory consent signs the user out
        if (consent.isMandatory && !consent.isGranted) {
            // Logout happens whether or not the save worked: with isMandatory true, isGranted
            // false and a failed request, the user is logged out and Failure(Unit) is returned.
            userAccountRepository.logout()
        }
        return finalResult
    }
}
