/*
 * Pairs an API method name with the parameters sent to it.
 */
package be.galtavia.useraccount.gigya.entities.finalizeregistration

data class FinalizeRegistrationGigyaRequest(
    val api: String,
    val params: Map<String, Any?>
)
