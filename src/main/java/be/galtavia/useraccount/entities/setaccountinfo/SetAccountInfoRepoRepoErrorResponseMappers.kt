/*
 * Converts an ErrorGigyaResponse into a SetAccountInfoRepoRepoErrorResponse. Every case becomes
 * Unknown, which carries the source's errorCode and errorMessage, so callers cannot tell the
 * causes apart by type.
 */
package be.galtavia.useraccount.entities.setaccountinfo

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

fun ErrorGigyaResponse.toSetAccountInfoRepoRepoErrorResponse(): SetAccountInfoRepoRepoErrorResponse {
    // There is no else branch, so this when must list every subtype; adding one to
    // ErrorGigyaResponse breaks compilation here. OperationCanceled is matched by equality, the
    // others by type.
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
        is ErrorGigyaResponse.Unknown,
        is ErrorGigyaResponse.PendingRegistration -> SetAccountInfoRepoRepoErrorResponse.Unknown(errorCode, errorMessage)
    }
}
