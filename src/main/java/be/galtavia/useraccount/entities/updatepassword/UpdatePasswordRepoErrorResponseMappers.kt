/*
 * Converts a Gigya error into the error type of the updatePassword repository call. Only two Gigya
 * cases get a specific meaning here; every other case becomes Unknown with the Gigya code and
 * message.
 */
package be.galtavia.useraccount.entities.updatepassword

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * The choice depends only on the Gigya case, not on its message. InvalidLogin is read as a wrong
 * current password, and InvalidParametersValue as a new password equal to the current one.
 */
fun ErrorGigyaResponse.toUpdatePasswordRepoErrorResponse(): UpdatePasswordRepoErrorResponse = when (this) {
    is ErrorGigyaResponse.InvalidLogin -> UpdatePasswordRepoErrorResponse.CurrentPasswordIncorrect

    is ErrorGigyaResponse.InvalidParametersValue -> UpdatePasswordRepoErrorResponse.NewPasswordSameAsCurrentPassword

    is ErrorGigyaResponse.AccountTemporarilyLockedOut,
    is ErrorGigyaResponse.ConflictingAccount,
    is ErrorGigyaResponse.NoAccountLinkedToLogin,
    ErrorGigyaResponse.OperationCanceled,
    is ErrorGigyaResponse.UnauthorizedUser,
    is ErrorGigyaResponse.PendingPasswordChange,
    is ErrorGigyaResponse.PendingVerification,
    is ErrorGigyaResponse.PendingRegistration,
    is ErrorGigyaResponse.Unknown -> UpdatePasswordRepoErrorResponse.Unknown(errorCode, errorMessage)
}
