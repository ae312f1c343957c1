package be.galtavia.useraccount.entities.login

/**
 * Corresponds to a repository model that can be used for login use cases.
 *
 * @property email The email value is used as identifier in the authentication processes.
 * @property password The password typed by the user to authentify.
 */
data class LoginRepoRequest(
    val email: String,
    val password: String
)
