package be.galtavia.useraccount

import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoErrorResponse
import be.galtavia.useraccount.entities.sociallogin.toSocialLoginRepoErrorResponse
import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Takes the same Gigya error as LoginErrorMapper but yields a separate error type.
 */
internal object SocialLoginErrorMapper : (ErrorGigyaResponse) -> SocialLoginRepoErrorResponse {
    override fun invoke(errorResponse: ErrorGigyaResponse): SocialLoginRepoErrorResponse = errorResponse.toSocialLoginRepoErrorResponse()
}
