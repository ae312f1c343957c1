/*
 * Pairs a Gigya API method name with its mutable parameter map.
 */
package be.galtavia.useraccount.gigya.entities.resendregistrationemail

data class ResendRegistrationEmailGigyaRequest(val api: String, val params: MutableMap<String, Any?>)
