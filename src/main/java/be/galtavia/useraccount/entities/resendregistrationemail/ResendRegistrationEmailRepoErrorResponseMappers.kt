/*
 * Translates a Gigya error into the resend-registration-email failure type, for callers that only
 * need the code and message.
 */
package be.galtavia.useraccount.entities.resendregistrationemail

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

fun ErrorGigyaResponse.toResendRegistrationEmailRepoErrorResponse(): ResendRegistrationEmailRepoErrorResponse {
    // Every Gigya error case listed here, including the login and password ones, collapses to
    // Unknown, copying errorCode and errorMessage as they are, nulls included.
    return when (this) {
        is ErrorGigyaResponse.AccountTemporarilyLockedOut,
        is ErrorGigyaResponse.ConflictingAccount,
        is ErrorGigyaResponse.InvalidLogin,
        is ErrorGigyaResponse.InvalidParametersValue,
        is ErrorGigyaResponse.NoAccountLinkedToLogin,
        ErrorGigyaResponse.OperationCanceled,
        is ErrorGigyaResponse.PendingPasswordChange,
        is ErrorGigyaResponse.PendingVerification,
        is ErrorGigyaResponse.UnauthorizedUser,
        is ErrorGigyaResponse.PendingRegistration,
        is ErrorGigyaResponse.Unknown -> ResendRegistrationEmailRepoErrorResponse.Unknown(
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    }
}
