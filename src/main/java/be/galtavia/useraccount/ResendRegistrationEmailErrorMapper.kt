/*
 * Holds no state: each call hands the ErrorGigyaResponse to
 * toResendRegistrationEmailRepoErrorResponse and returns whatever that extension produces, so the
 * mapping rules for this error type live in the extension.
 */
package be.galtavia.useraccount

import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoErrorResponse
import be.galtavia.useraccount.entities.resendregistrationemail.toResendRegistrationEmailRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Function object mapping a Gigya error to the resend-registration-email repository
 * error.
 */
internal object ResendRegistrationEmailErrorMapper : (ErrorGigyaResponse) -> ResendRegistrationEmailRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): ResendRegistrationEmailRepoErrorResponse = errorResponse.toResendRegistrationEmailRepoErrorResponse()
}
