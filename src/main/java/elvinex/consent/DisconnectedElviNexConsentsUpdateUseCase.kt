/*
 * Sends a logged-out consent update to the account repository as an account-info request and tells
 * the caller only whether it worked.
 */
package elvinex.consent

import app.consent.LoggedOutConsentUpdateRequest
import app.consent.toSetAccountInfoRequest
import app.resources2.Result
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRepoErrorResponse
import extensions.mapFailure

class DisconnectedElviNexConsentsUpdateUseCase(
    private val userAccountRepository: UserAccountRepository
) {
    suspend operator fun invoke(
        consent: LoggedOutConsentUpdateRequest
    ): Result<Unit, Unit> {
        val request = consent.let {
            consent.toSetAccountInfoRequest()
        }

        // The success payload becomes Unit while the typed repository error is kept until
        // mapFailure drops it.
        val requestResult: Result<Unit, SetAccountInfoRepoRepoErrorResponse> =
                when (val result = userAccountRepository.setAccountInfo(request)) {
                    is Result.Success -> Result.Success(Unit)
                    is Result.Failure -> Result.Failure(result.failure)
                }

        // Error details are discarded
        val finalResult = requestResult.mapFailure { _: SetAccountInfoRepoRepoErrorResponse -> }

        // Callers see only Success(Unit) or Failure(Unit), so they cannot tell error kinds apart.
        return finalResult
    }
}
