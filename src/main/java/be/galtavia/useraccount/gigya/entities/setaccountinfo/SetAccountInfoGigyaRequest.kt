/*
 * Pairs an API method name with the parameter map for a single call.
 */
package be.galtavia.useraccount.gigya.entities.setaccountinfo

internal data class SetAccountInfoGigyaRequest(
    val api: String,
    val params: Map<String, Any?>
)
