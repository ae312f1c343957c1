/*
 * Loads the site consent details and converts them to a Consent, turning every failure into
 * Failure(Unit).
 */
package elvinex.consent

import app.consent.Consent
import app.consent.toConsent
import app.resources2.AppLog
import app.resources2.Result
import be.galtavia.useraccount.UserAccountRepository

class GetElviNexConsentsUseCase(
    private val userAccountRepository: UserAccountRepository
) {
    suspend operator fun invoke(): Result<Consent, Unit> {
        return when (val result = userAccountRepository.getSiteConsentDetails()) {
            is Result.Success -> {
                // If conversion throws on a payload it cannot read, the exception is logged along
                // with that payload, not propagated.
                try {
                    Result.Success(result.success.toConsent())
                } catch (e: Exception) {
                    AppLog.d(e, "Unable to extract consent data from: ${result.success}")
                    Result.Failure(Unit)
                }
            }
            is Result.Failure -> Result.Failure(Unit)
        }
    }
}
