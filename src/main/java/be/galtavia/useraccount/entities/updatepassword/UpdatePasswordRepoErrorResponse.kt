package be.galtavia.useraccount.entities.updatepassword

/**
 * Models the error responses of the `updatePassword` repository call.
 */
sealed class UpdatePasswordRepoErrorResponse {
    /**
     * We detect the user is not connected yet. They can connect now.
     */
    object Disconnected : UpdatePasswordRepoErrorResponse()

    /**
     * We detect that the current password is not valid for this account.
     */
    object CurrentPasswordIncorrect : UpdatePasswordRepoErrorResponse()

    /**
     * We detect the current and new passwords are identical.
     */
    object NewPasswordSameAsCurrentPassword : UpdatePasswordRepoErrorResponse()

    /**
     * We ignore further details in this case, but we transmit them nevertheless.
     */
    data class Unknown(val errorCode: Int?, val errorMessage: String?) : UpdatePasswordRepoErrorResponse()
}
