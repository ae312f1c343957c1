/*
 * Holds the provider id and the parameter map for one social login call.
 */
package be.galtavia.useraccount.gigya.entities.sociallogin

internal data class SocialLoginGigyaRequest(
    val providerId: String,
    val params: Map<String, Any?>
)
