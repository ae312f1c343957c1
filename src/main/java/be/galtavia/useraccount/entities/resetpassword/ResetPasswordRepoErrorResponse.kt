/*
 * Reset-password failures: a missing account gets its own case, and anything else keeps the raw,
 * nullable code and message.
 */
package be.galtavia.useraccount.entities.resetpassword

sealed class ResetPasswordRepoErrorResponse {

    object NoAccountLinkedToLogin : ResetPasswordRepoErrorResponse()
    data class Unknown(
        val errorCode: Int?,
        val errorMessage: String?,
    ) : ResetPasswordRepoErrorResponse()
}
