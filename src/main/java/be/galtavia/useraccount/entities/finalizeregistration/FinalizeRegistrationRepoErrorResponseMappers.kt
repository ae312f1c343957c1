/*
 * Converts a Gigya error into a finalize-registration error. Only PendingVerification keeps its
 * identity and passes on its registration token. Every other Gigya error listed collapses into
 * Unknown, carrying that error's code and message.
 */
package be.galtavia.useraccount.entities.finalizeregistration

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * The when has no else branch, so a new ErrorGigyaResponse subtype stops compilation here until it
 * is mapped.
 */
internal fun ErrorGigyaResponse.toFinalizeRegistrationRepoErrorResponse(): FinalizeRegistrationRepoErrorResponse =
  when (this) {
    is ErrorGigyaResponse.PendingVerification -> FinalizeRegistrationRepoErrorResponse.PendingVerification(
      registrationToken,
    )

    is ErrorGigyaResponse.AccountTemporarilyLockedOut,
    is ErrorGigyaResponse.ConflictingAccount,
    is ErrorGigyaResponse.InvalidLogin,
    is ErrorGigyaResponse.InvalidParametersValue,
    is ErrorGigyaResponse.NoAccountLinkedToLogin,
    ErrorGigyaResponse.OperationCanceled,
    is ErrorGigyaResponse.PendingPasswordChange,
    is ErrorGigyaResponse.PendingRegistration,
    is ErrorGigyaResponse.UnauthorizedUser,
    is ErrorGigyaResponse.Unknown,
    -> FinalizeRegistrationRepoErrorResponse.Unknown(errorCode, errorMessage)
  }
