package be.galtavia.useraccount

import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoErrorResponse
import be.galtavia.useraccount.entities.resetpassword.toResetPasswordRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * The error is passed to toResetPasswordRepoErrorResponse, so that extension decides the result.
 */
internal object ResetPasswordErrorMapper : (ErrorGigyaResponse) -> ResetPasswordRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): ResetPasswordRepoErrorResponse = errorResponse.toResetPasswordRepoErrorResponse()
}
