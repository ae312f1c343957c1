/*
 * Carries login credentials together with a registration token and a consent-granted flag.
 */
package app.auth2

data class ConsentLoginRequest(
    val email: String?,
    val password: String?,
    val registrationToken: String,
    val isConsentGranted: Boolean,
)
