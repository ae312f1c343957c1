/*
 * Wraps a UID string into an accounts.getJWT request whose only parameter is that UID.
 */
package be.galtavia.useraccount.gigya.entities.getsessiontoken

internal fun String.toGetSessionTokenGigyaRequest() =
        GetSessionTokenGigyaRequest("accounts.getJWT", toParams())

// region Params

private fun String.toParams() = mutableMapOf(
        "UID" to this
) as MutableMap<String, Any?>

// endregion
