/*
 * Lets login code receive Gigya errors as LoginRepoErrorResponse values; being a function type,
 * the object can be passed where a mapper lambda is expected.
 */
package be.galtavia.useraccount

import be.galtavia.useraccount.entities.login.LoginRepoErrorResponse
import be.galtavia.useraccount.entities.login.toLoginRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Passes a Gigya error to toLoginRepoErrorResponse.
 */
internal object LoginErrorMapper : (ErrorGigyaResponse) -> LoginRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): LoginRepoErrorResponse = errorResponse.toLoginRepoErrorResponse()
}
