package be.galtavia.useraccount

import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.entities.setMandatoryField.toUpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps a nullable Gigya error for the mandatory-field update; the extension comes from the
 * setMandatoryField package and receives null too.
 */
internal object UpdateMandatoryFieldErrorMapper : (ErrorGigyaResponse?) -> UpdateMandatoryFieldRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse?): UpdateMandatoryFieldRepoErrorResponse = errorResponse.toUpdateMandatoryFieldRepoErrorResponse()
}
