package be.galtavia.useraccount.entities.getsessiontoken

/**
 * This data class represents the session token response from the repository.
 *
 * @property jwt Json Web Token (JWT) Format
 */
data class GetSessionTokenRepoResponse(
    val jwt: String
)
