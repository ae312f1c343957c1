package be.galtavia.useraccount

import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoErrorResponse
import be.galtavia.useraccount.entities.updatepassword.toUpdatePasswordRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps a Gigya error to the update-password repository error through its
 * extension.
 */
internal object UpdatePasswordErrorMapper : (ErrorGigyaResponse) -> UpdatePasswordRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): UpdatePasswordRepoErrorResponse = errorResponse.toUpdatePasswordRepoErrorResponse()
}
