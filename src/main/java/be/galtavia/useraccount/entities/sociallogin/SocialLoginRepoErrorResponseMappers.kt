/*
 * Converts a Gigya error into the error type of the socialLogin repository call with one when
 * expression that has no else branch, so any new Gigya case must be listed here for this to
 * compile. Only cancellation, a conflicting account and a pending registration keep their meaning;
 * all other cases become Unknown.
 */
package be.galtavia.useraccount.entities.sociallogin

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps from Gigya to Repo errors.
 */
fun ErrorGigyaResponse.toSocialLoginRepoErrorResponse(): SocialLoginRepoErrorResponse = when (this) {
    // OperationCanceled is matched by equality because it is a single object. In the last branch,
    // errorCode and errorMessage are read without narrowing to one subtype, so the shared Gigya
    // type must declare them.
    ErrorGigyaResponse.OperationCanceled -> SocialLoginRepoErrorResponse.OperationCanceled

    is ErrorGigyaResponse.ConflictingAccount -> SocialLoginRepoErrorResponse.ConflictingAccount

    is ErrorGigyaResponse.PendingRegistration -> SocialLoginRepoErrorResponse.PendingRegistration(registrationToken)

    is ErrorGigyaResponse.InvalidLogin,
    is ErrorGigyaResponse.AccountTemporarilyLockedOut,
    is ErrorGigyaResponse.NoAccountLinkedToLogin,
    is ErrorGigyaResponse.UnauthorizedUser,
    is ErrorGigyaResponse.PendingPasswordChange,
    is ErrorGigyaResponse.PendingVerification,
    is ErrorGigyaResponse.InvalidParametersValue,
    is ErrorGigyaResponse.Unknown -> SocialLoginRepoErrorResponse.Unknown(errorCode, errorMessage)
}
