/*
 * Converts an ErrorGigyaResponse into a SetAccountRepoErrorResponse by folding every case into
 * Unknown, which copies the source's errorCode and errorMessage.
 */
package be.galtavia.useraccount.entities.setaccount

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

fun ErrorGigyaResponse.toUpdateProfileRepoErrorResponse(): SetAccountRepoErrorResponse {
    // Disconnected is never produced here. There is no else branch, so adding an
    // ErrorGigyaResponse subtype stops compilation until it is listed. OperationCanceled is
    // matched by equality, the others by type.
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
        is ErrorGigyaResponse.PendingRegistration -> SetAccountRepoErrorResponse.Unknown(errorCode, errorMessage)
    }
}
