/*
 * Models the failure outcomes of Gigya account calls as a closed set of error types, each holding
 * the numeric code and optional message. Some cases carry the extra data needed to continue a
 * flow, and one case has no code at all.
 */
package be.galtavia.useraccount.gigya.entities

/**
 * Because the class is sealed, a when over it is exhaustive only if it covers all eleven subtypes.
 * The null defaults serve only OperationCanceled, while every other subtype overrides errorCode
 * with a non-null Int.
 */
sealed class ErrorGigyaResponse(open val errorCode: Int? = null, open val errorMessage: String? = null) {

    data class InvalidParametersValue(override val errorCode: Int,
                                      override val errorMessage: String?)
        : ErrorGigyaResponse(errorCode, errorMessage)

    data class NoAccountLinkedToLogin(override val errorCode: Int,
                                      override val errorMessage: String?)
        : ErrorGigyaResponse(errorCode, errorMessage)

    /**
     * All four extra fields are non-null, so a registration token, uid, uid signature and
     * timestamp must all exist to build this case.
     */
    data class PendingRegistration(override val errorCode: Int,
                                   override val errorMessage: String?,
                                   val registrationToken: String,
                                   val uid: String,
                                   val uidSignature: String,
                                   val signatureTimestamp: String
    )
        : ErrorGigyaResponse(errorCode, errorMessage)

    /**
     * Unlike PendingRegistration, the token here may be null.
     */
    data class PendingVerification(override val errorCode: Int,
                                   override val errorMessage: String?,
                                   val registrationToken: String?
    )
        : ErrorGigyaResponse(errorCode, errorMessage)

    data class ConflictingAccount(override val errorCode: Int,
                                  override val errorMessage: String?
    )
        : ErrorGigyaResponse(errorCode, errorMessage)

    data class PendingPasswordChange(override val errorCode: Int,
                                     override val errorMessage: String?
    )
        : ErrorGigyaResponse(errorCode, errorMessage)

    data class AccountTemporarilyLockedOut(override val errorCode: Int,
                                           override val errorMessage: String?
    )
        : ErrorGigyaResponse(errorCode, errorMessage)

    data class InvalidLogin(override val errorCode: Int, override val errorMessage: String?) : ErrorGigyaResponse(errorCode, errorMessage)

    data class UnauthorizedUser(override val errorCode: Int, override val errorMessage: String?) : ErrorGigyaResponse(errorCode, errorMessage)

    /**
     * Reading errorCode or errorMessage here yields null from the base defaults.
     */
    data object OperationCanceled : ErrorGigyaResponse()


    data class Unknown(override val errorCode: Int, override val errorMessage: String?) : ErrorGigyaResponse(errorCode, errorMessage)
}
