package be.galtavia.useraccount

import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoErrorResponseMappersKt.toUpdateMandatoryFieldRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps a Gigya error for the mandatory-field update; the mapping function comes from the
 * setMandatoryField package.
 */
internal object UpdateMandatoryFieldErrorMapper : (ErrorGigyaResponse) -> UpdateMandatoryFieldRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): UpdateMandatoryFieldRepoErrorResponse = toUpdateMandatoryFieldRepoErrorResponse(errorResponse)
}
