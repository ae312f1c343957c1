package be.galtavia.useraccount.entities.register

/**
 * Model that represents the registration error.
 * Those models belong to the repository layer an hide the dependencies
 * to the external registration provider.
 *
 */
sealed class RegisterRepoErrorResponse {

    /**
     * The email verification is pending,
     * the user need to click on the email link.
     *
     * @property registrationToken The registration token
     */
    data class PendingVerification(
            val registrationToken: String?
    ): RegisterRepoErrorResponse()

    /**
     * The registration is pending.
     *
     * @property registrationToken The registration token
     * @property uid The user identifier (UID).
     * @property uidSignature the signature of the UID
     * @property signatureTimestamp is the signature TS
     */
    data class PendingRegistration(
        val registrationToken: String,
        val uid: String,
        val uidSignature: String,
        val signatureTimestamp: String
    ): RegisterRepoErrorResponse()

    /**
     * Error: The parameter value provided for a web service method is incorrect.
     */
    object InvalidParametersValue: RegisterRepoErrorResponse()
    /**
     * This type corresponds to all unknown errors
     *
     * @property errorCode The error code.
     * @property errorMessage The error message describing the issue.
     */
    data class Unknown(
            val errorCode: Int?,
            val errorMessage: String?
    ): RegisterRepoErrorResponse()
}
