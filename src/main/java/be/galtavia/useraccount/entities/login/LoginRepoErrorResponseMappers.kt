/*
 * Translates a Gigya error into the login error model so that the repository layer exposes no
 * Gigya types. Pending verification and pending registration keep their registration token, a
 * temporary lockout keeps its own case, and an invalid login becomes InvalidCredentials. Every
 * other Gigya error becomes Unknown, carrying the Gigya error code and message unchanged. The when
 * has no else branch, so each new ErrorGigyaResponse subtype needs its own branch here.
 */
package be.galtavia.useraccount.entities.login

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps the Gigya error to a login repository error.
 * Errors without a dedicated login type become [LoginRepoErrorResponse.Unknown].
 */
internal fun ErrorGigyaResponse.toLoginRepoErrorResponse() = when (this) {
    is ErrorGigyaResponse.Unknown -> LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.ConflictingAccount ->LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.UnauthorizedUser -> LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.PendingVerification -> LoginRepoErrorResponse.PendingVerification(this.registrationToken)
    is ErrorGigyaResponse.PendingRegistration -> LoginRepoErrorResponse.PendingRegistration(this.registrationToken)
    is ErrorGigyaResponse.AccountTemporarilyLockedOut -> LoginRepoErrorResponse.AccountTemporarilyLockedOut
    is ErrorGigyaResponse.InvalidLogin -> LoginRepoErrorResponse.InvalidCredentials
    is ErrorGigyaResponse.PendingPasswordChange -> LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.InvalidParametersValue -> LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.NoAccountLinkedToLogin -> LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    // OperationCanceled is matched by equality, not by type, so this branch fires only for that
    // single instance; its code and message still pass through.
    ErrorGigyaResponse.OperationCanceled -> LoginRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
}
