/*
 * Maps the app-level social login request to the repository request type.
 */
package social.login

import be.galtavia.useraccount.entities.sociallogin.SocialLoginRepoRequest

internal fun SocialLoginsRequest.toRepoRequest(): SocialLoginRepoRequest {
    // The when covers every enum value, so adding a network stops compilation until it is mapped
    // here.
    val network = when (socialNetwork) {
        SocialLoginsRequest.SocialNetwork.Facebook -> SocialLoginRepoRequest.SocialNetwork.Facebook
        SocialLoginsRequest.SocialNetwork.Google -> SocialLoginRepoRequest.SocialNetwork.Google
    }
    return SocialLoginRepoRequest(socialNetwork = network)
}
