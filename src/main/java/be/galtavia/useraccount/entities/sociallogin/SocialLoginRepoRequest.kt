package be.galtavia.useraccount.entities.sociallogin

/**
 * The request to the `socialLogin` repository call.
 */
data class SocialLoginRepoRequest(
    /**
     * A [SocialNetwork] enum value, representing the social network the user wants to
     * login with.
     */
    val socialNetwork: SocialNetwork
) {
    /**
     * The only two networks a social login request can name.
     */
    enum class SocialNetwork {
        Facebook,
        Google
    }
}
