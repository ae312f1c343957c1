/*
 * Translates a Gigya error into the registration error model, so callers of the repository never
 * see Gigya types. Pending verification keeps its nullable registration token. Pending
 * registration copies the token, UID, UID signature and signature timestamp, so the caller can
 * resume account creation. InvalidParametersValue becomes a case without code or message. Any
 * other Gigya error, including a lockout or an invalid login, becomes Unknown with its original
 * code and message.
 */
package be.galtavia.useraccount.entities.register

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Map the Gigya response to a model available in the Repository layer
 */
internal fun ErrorGigyaResponse.toRegisterRepoErrorResponse() = when (this) {
    is ErrorGigyaResponse.PendingVerification -> RegisterRepoErrorResponse.PendingVerification(this.registrationToken)
    is ErrorGigyaResponse.PendingRegistration -> RegisterRepoErrorResponse.PendingRegistration(this.registrationToken, this.uid, this.uidSignature, this.signatureTimestamp)
    is ErrorGigyaResponse.InvalidParametersValue -> RegisterRepoErrorResponse.InvalidParametersValue
    is ErrorGigyaResponse.Unknown -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.AccountTemporarilyLockedOut -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.ConflictingAccount ->RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.InvalidLogin -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.NoAccountLinkedToLogin -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    // Matched by equality rather than by type, so only the OperationCanceled instance reaches this
    // branch; it still forwards its error code and message into Unknown.
    ErrorGigyaResponse.OperationCanceled -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.PendingPasswordChange -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
    is ErrorGigyaResponse.UnauthorizedUser -> RegisterRepoErrorResponse.Unknown(this.errorCode, this.errorMessage)
}
