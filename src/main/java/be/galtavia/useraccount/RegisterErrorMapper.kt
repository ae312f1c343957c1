/*
 * Converts an ErrorGigyaResponse into a RegisterRepoErrorResponse by delegating to its extension;
 * as a singleton function object it holds no state and can be shared.
 */
package be.galtavia.useraccount

import be.galtavia.useraccount.entities.register.RegisterRepoErrorResponse
import be.galtavia.useraccount.entities.register.toRegisterRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Maps a Gigya error to the registration repository error.
 */
internal object RegisterErrorMapper : (ErrorGigyaResponse) -> RegisterRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): RegisterRepoErrorResponse = errorResponse.toRegisterRepoErrorResponse()
}
