/*
 * Holds a get-account request's cache flag and its parameters.
 */
package be.galtavia.useraccount.gigya.entities.getaccount

data class GetAccountGigyaRequest(
    val invalidateCache: Boolean,
    val params: Map<String, Any?>
)
