/*
 * Holds the named parameter map that is sent with one set-account call.
 */
package be.galtavia.useraccount.gigya.entities.setaccount

internal data class SetAccountGigyaRequest(
    val params: Map<String, Any?>
)
