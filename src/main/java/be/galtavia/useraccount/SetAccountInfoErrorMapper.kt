/*
 * Stateless mapper object: invoking it forwards an ErrorGigyaResponse to
 * toSetAccountInfoRepoRepoErrorResponse and returns the result unchanged, so changing the error
 * mapping means changing that extension rather than this object.
 */
package be.galtavia.useraccount

import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.entities.setaccountinfo.toSetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps a Gigya error to SetAccountInfoRepoRepoErrorResponse through the extension.
 */
internal object SetAccountInfoErrorMapper : (ErrorGigyaResponse) -> SetAccountInfoRepoRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): SetAccountInfoRepoRepoErrorResponse = errorResponse.toSetAccountInfoRepoRepoErrorResponse()
}
