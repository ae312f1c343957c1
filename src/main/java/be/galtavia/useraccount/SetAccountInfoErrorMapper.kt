package be.galtavia.useraccount

import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.entities.setaccountinfo.toSetAccountInfoRepoRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps a nullable Gigya error to SetAccountInfoRepoRepoErrorResponse; a null error is passed to
 * the extension as well.
 */
internal object SetAccountInfoErrorMapper : (ErrorGigyaResponse?) -> SetAccountInfoRepoRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse?): SetAccountInfoRepoRepoErrorResponse = errorResponse.toSetAccountInfoRepoRepoErrorResponse()
}
