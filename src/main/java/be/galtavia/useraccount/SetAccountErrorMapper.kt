/*
 * Maps an ErrorGigyaResponse to a SetAccountRepoErrorResponse; the conversion is done by
 * toUpdateProfileRepoErrorResponse, whose return type matches SetAccountRepoErrorResponse.
 */
package be.galtavia.useraccount

import be.galtavia.useraccount.entities.setaccount.SetAccountRepoErrorResponse
import be.galtavia.useraccount.entities.setaccount.toUpdateProfileRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

internal object SetAccountErrorMapper : (ErrorGigyaResponse) -> SetAccountRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): SetAccountRepoErrorResponse = errorResponse.toUpdateProfileRepoErrorResponse()
}
