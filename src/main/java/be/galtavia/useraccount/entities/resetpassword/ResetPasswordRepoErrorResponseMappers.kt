/*
 * Translates a Gigya error into the reset-password failure type, so callers can tell an unknown
 * login from other failures.
 */
package be.galtavia.useraccount.entities.resetpassword

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

fun ErrorGigyaResponse.toResetPasswordRepoErrorResponse(): ResetPasswordRepoErrorResponse {
    // Only NoAccountLinkedToLogin maps to a dedicated case, a shared object without error details;
    // every other listed Gigya case becomes Unknown with errorCode and errorMessage copied over.
    return when (this) {
        is ErrorGigyaResponse.NoAccountLinkedToLogin -> {
            ResetPasswordRepoErrorResponse.NoAccountLinkedToLogin
        }
        is ErrorGigyaResponse.AccountTemporarilyLockedOut,
        is ErrorGigyaResponse.ConflictingAccount,
        is ErrorGigyaResponse.InvalidLogin,
        is ErrorGigyaResponse.InvalidParametersValue,
        ErrorGigyaResponse.OperationCanceled,
        is ErrorGigyaResponse.PendingPasswordChange,
        is ErrorGigyaResponse.PendingVerification,
        is ErrorGigyaResponse.UnauthorizedUser,
        is ErrorGigyaResponse.PendingRegistration,
        is ErrorGigyaResponse.Unknown -> ResetPasswordRepoErrorResponse.Unknown(
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    }
}
