/*
 * Collapses any Gigya error into the Unknown case of the mandatory-field update error, keeping
 * only the error code and message.
 */
package be.galtavia.useraccount.entities.setMandatoryField;

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse;

import kotlin.NoWhenBranchMatchedException;

public final class UpdateMandatoryFieldRepoErrorResponseMappersKt {

    public static final UpdateMandatoryFieldRepoErrorResponse toUpdateMandatoryFieldRepoErrorResponse(
            ErrorGigyaResponse it
    ) {

        // Every listed subtype maps to the same Unknown value, so extra data such as a
        // registration or verification token is dropped. A subtype not named here, or a null
        // argument, fails every instanceof test and throws NoWhenBranchMatchedException. Any new
        // ErrorGigyaResponse subtype would throw here until it is added to this list.
        if (it instanceof ErrorGigyaResponse.InvalidLogin
                || it instanceof ErrorGigyaResponse.InvalidParametersValue
                || it instanceof ErrorGigyaResponse.AccountTemporarilyLockedOut
                || it instanceof ErrorGigyaResponse.ConflictingAccount
                || it instanceof ErrorGigyaResponse.NoAccountLinkedToLogin
                || it instanceof ErrorGigyaResponse.OperationCanceled
                || it instanceof ErrorGigyaResponse.PendingPasswordChange
                || it instanceof ErrorGigyaResponse.PendingVerification
                || it instanceof ErrorGigyaResponse.UnauthorizedUser
                || it instanceof ErrorGigyaResponse.Unknown
                || it instanceof ErrorGigyaResponse.PendingRegistration) {
            return new UpdateMandatoryFieldRepoErrorResponse.Unknown(it.getErrorCode(), it.getErrorMessage());
        } else {
            throw new NoWhenBranchMatchedException();
        }

    }

}
