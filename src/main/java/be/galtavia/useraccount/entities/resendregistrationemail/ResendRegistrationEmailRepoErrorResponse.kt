/*
 * Failures of resending a registration email; the single Unknown case keeps the raw, nullable code
 * and message.
 */
package be.galtavia.useraccount.entities.resendregistrationemail

sealed class ResendRegistrationEmailRepoErrorResponse {

    data class Unknown(
        val errorCode: Int?,
        val errorMessage: String?,
    ) : ResendRegistrationEmailRepoErrorResponse()
}
