package be.galtavia.useraccount

import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoErrorResponse
import be.galtavia.useraccount.entities.resetpassword.toResetPasswordRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Null is passed to toResetPasswordRepoErrorResponse too, so that extension decides the result for
 * a missing error.
 */
internal object ResetPasswordErrorMapper : (ErrorGigyaResponse?) -> ResetPasswordRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse?): ResetPasswordRepoErrorResponse = errorResponse.toResetPasswordRepoErrorResponse()
}
