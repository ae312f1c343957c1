/*
 * Holds the social network a login request targets, either Facebook or Google.
 */
package social.login

data class SocialLoginsRequest(
    val socialNetwork: SocialNetwork,
) {
    enum class SocialNetwork {
        Facebook,
        Google,
    }
}
