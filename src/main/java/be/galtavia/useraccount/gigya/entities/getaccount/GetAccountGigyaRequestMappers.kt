/*
 * Builds a get-account request with invalidateCache false. Its parameters ask to include profile,
 * data and preferences plus the address and phones extra profile fields, each list made by
 * GigyaParams.values.
 */
package be.galtavia.useraccount.gigya.entities.getaccount

import be.galtavia.useraccount.gigya.GigyaParams

fun toGetAccountGigyaRequest() = GetAccountGigyaRequest(
    invalidateCache = false,
    params = toParams()
)

private fun toParams() = mapOf(
    "include" to GigyaParams.values(
        "profile",
        "data",
        "preferences"
    ),
    "extraProfileFields" to GigyaParams.values(
        "address",
        "phones"
    )
) as MutableMap<String, Any?>
