/*
 * Maps a social login request to a SocialLoginGigyaRequest. The chosen network picks the provider
 * id, and the params only ask to include profile and data.
 */
package be.galtavia.useraccount.gigya.entities.sociallogin

import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoRequest
import be.galtavia.useraccount.gigya.GigyaParams

const val ProviderIdGoogle = "google"
const val providerIdFacebook = "facebook"

private fun toParams(request: SocialLoginRepoRequest): Map<String, Any?> {
    return mutableMapOf(
        "include" to GigyaParams.values("profile", "data")
    )
}

/**
 * This when has no else branch, so a new SocialNetwork value will not compile until it gets a
 * provider id.
 */
private fun SocialLoginRepoRequest.SocialNetwork.toProviderId() = when(this) {
    SocialLoginRepoRequest.SocialNetwork.Google -> ProviderIdGoogle
    SocialLoginRepoRequest.SocialNetwork.Facebook -> providerIdFacebook
}

internal fun SocialLoginRepoRequest.toSocialLoginGigyaRequest() = SocialLoginGigyaRequest(
    providerId = socialNetwork.toProviderId(),
    params = toParams(this)
)
