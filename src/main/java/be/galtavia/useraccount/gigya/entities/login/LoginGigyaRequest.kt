/*
 * Carries email, password and extra parameters for a Gigya login request.
 */
package be.galtavia.useraccount.gigya.entities.login

data class LoginGigyaRequest(
        val email: String,
        val password: String,
        val params: MutableMap<String, Any?>
)
