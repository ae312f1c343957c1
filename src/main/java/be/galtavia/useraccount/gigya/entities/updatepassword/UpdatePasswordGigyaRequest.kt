/*
 * Holds the parameter map for a Gigya password-change call.
 */
package be.galtavia.useraccount.gigya.entities.updatepassword

internal data class UpdatePasswordGigyaRequest(
    val params: Map<String, Any?>
)
