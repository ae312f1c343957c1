package be.galtavia.useraccount.entities.login

/**
 * It represents an error generated during the login process
 * when the repository is returning a response.
 * It is a repository model.
 */
sealed class LoginRepoErrorResponse {

    /**
     * Pending verification in Gigya.
     *
     * @property registrationToken The token for completing email validation.
     */
    data class PendingVerification(
        val registrationToken: String?
    ): LoginRepoErrorResponse()

    /**
     * Pending registration in Gigya. The new Account creation process is not complete.
     *
     * @property registrationToken The token to complete the registration.
     */
    data class PendingRegistration(
        val registrationToken: String
    ): LoginRepoErrorResponse()

    /**
     * No password / identifier tuple has matched in the Gigya base.
     */
    data object InvalidCredentials: LoginRepoErrorResponse()

    /**
     * Account temporarily locked out.
     */
    data object AccountTemporarilyLockedOut: LoginRepoErrorResponse()
    /**
     * This type corresponds to all unknown errors
     *
     */
    data class Unknown(
            val errorCode: Int?,
            val errorMessage: String?
    ): LoginRepoErrorResponse()

}
