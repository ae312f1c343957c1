/*
 * Pairs a Gigya API method name with the parameters sent to it.
 */
package be.galtavia.useraccount.gigya.entities.getsessiontoken

data class GetSessionTokenGigyaRequest(val api: String, val params: MutableMap<String, Any?>)
