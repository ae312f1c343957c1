package be.galtavia.useraccount

import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoErrorResponse
import be.galtavia.useraccount.entities.finalizeregistration.toFinalizeRegistrationRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Function object usable wherever an error mapper is expected; the error is forwarded to the
 * extension.
 */
internal object FinalizeRegistrationErrorMapper : (ErrorGigyaResponse) -> FinalizeRegistrationRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): FinalizeRegistrationRepoErrorResponse = errorResponse.toFinalizeRegistrationRepoErrorResponse()
}
