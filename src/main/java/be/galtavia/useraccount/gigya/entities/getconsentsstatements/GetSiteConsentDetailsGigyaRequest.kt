/*
 * Holds a Gigya API method name and its mutable parameter map.
 */
package be.galtavia.useraccount.gigya.entities.getconsentsstatements

data class GetSiteConsentDetailsGigyaRequest(val api: String, val params: MutableMap<String, Any?>)
