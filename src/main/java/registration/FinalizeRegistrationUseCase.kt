/*
 * Turns the repository's finalize-registration call into a result where the expected outcome is an
 * error. A PendingVerification failure counts as success and hands back the same code. A
 * repository success or an Unknown failure each become Failure(Unit) after a warning log.
 */
package registration

import app.resources2.Result
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoErrorResponse
import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoRequest
import timber.log.Timber

class FinalizeRegistrationUseCase(private val userAccountRepository: UserAccountRepository) {

    suspend operator fun invoke(code: String): Result<String, Unit> {
        return when (val result = userAccountRepository.finalizeRegistration(FinalizeRegistrationRepoRequest(registrationToken = code))) {
            is Result.Success -> {
                Timber.Forest.w("Unexpected result, finalize registration return a success instead of a PendingVerification error")
                // A success from the repository is treated as a failure, so callers only go on
                // after a PendingVerification error.
                Result.Failure(Unit)
            }
            is Result.Failure -> {
                // As a when expression with no else branch, this must cover every error subtype,
                // so adding one breaks compilation here until it is handled.
                when (val error = result.failure) {
                    is FinalizeRegistrationRepoErrorResponse.PendingVerification -> Result.Success(
                        code
                    )
                    is FinalizeRegistrationRepoErrorResponse.Unknown -> {
                        Timber.Forest.w("Unexpected error occurred while registering: $error")
                        Result.Failure(Unit)
                    }
                }
            }
        }
    }

}
