/*
 * Resends a registration email through the user account repository and reports the outcome as a
 * success or failure carrying a string resource id. The input is converted to a repository
 * request, and a successful repository call is turned into a fixed success message. Any repository
 * error is logged and replaced by a fixed failure message.
 */
package app.useraccount.resendregistration

import logging.Logger
import app.resources2.Result
import extensions.mapFailure
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoErrorResponse
import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoRequest
import useraccount.mapping.ResendRegistrationEmailFailure
import useraccount.mapping.ResendRegistrationEmailRequest
import useraccount.mapping.ResendRegistrationEmailSuccess
import useraccount.mapping.toResendRegistrationEmailRepoRequest

class ResendRegistrationEmailUseCase(
    private val userAccountRepository: UserAccountRepository,
) {
    suspend fun execute(input: ResendRegistrationEmailRequest): Result<ResendRegistrationEmailSuccess, ResendRegistrationEmailFailure> {
        val request: ResendRegistrationEmailRepoRequest = input.toResendRegistrationEmailRepoRequest()
        // The repository's success payload is discarded, so only whether the call succeeded
        // decides the result.
        val result: Result<ResendRegistrationEmailSuccess, ResendRegistrationEmailRepoErrorResponse> = when (val response = userAccountRepository.resendRegistrationEmail(request)) {
            is Result.Success -> Result.Success(ResendRegistrationEmailSuccess(StringResourceIds.resend_registration_email_success))
            is Result.Failure -> Result.Failure(response.failure)
        }
        return result.mapFailure { it.toFailure() }
    }

    private fun ResendRegistrationEmailRepoErrorResponse.toFailure(): ResendRegistrationEmailFailure {
        Logger.d("onResendRegistrationEmailFailure: $this")
        // The Unknown variant also gets a warning log, but every error returns the same failure
        // message.
        when (this) {
            is ResendRegistrationEmailRepoErrorResponse.Unknown -> Logger.w("Unexpected error occurred while resending registration email: $this")
        }
        return ResendRegistrationEmailFailure(StringResourceIds.resend_registration_email_failure)
    }
}
