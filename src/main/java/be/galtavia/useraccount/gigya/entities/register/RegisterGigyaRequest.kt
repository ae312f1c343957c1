/*
 * Holds registration email, password and extra parameters for a Gigya request.
 */
package be.galtavia.useraccount.gigya.entities.register

data class RegisterGigyaRequest(
        val email: String,
        val password: String,
        val params: MutableMap<String, Any?>
)
