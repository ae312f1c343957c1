package be.galtavia.useraccount.entities.sociallogin

/**
 * Models the error responses of the `socialLogin` repository call.
 */
sealed class SocialLoginRepoErrorResponse {
    /**
     * The user canceled the authentication process through Facebook or Google.
     */
    data object OperationCanceled : SocialLoginRepoErrorResponse()

    /**
     * We detect a conflict between the email address linked to
     * the social account and another account.
     */
    data object ConflictingAccount : SocialLoginRepoErrorResponse()

    /**
     * The registration is still pending; the registration token is transmitted.
     */
    data class PendingRegistration(val registrationToken: String) : SocialLoginRepoErrorResponse()

    /**
     * We ignore further details in this case, but we transmit them nevertheless.
     */
    data class Unknown(val errorCode: Int?, val errorMessage: String?) : SocialLoginRepoErrorResponse()
}
