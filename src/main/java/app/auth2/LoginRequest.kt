/*
 * Holds the optional email and password submitted for a login attempt.
 */
package app.auth2

data class LoginRequest(
    val email: String?,
    val password: String?,
)
