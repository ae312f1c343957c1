/*
 * Maps a registration consent request to a SetAccountInfoGigyaRequest that names the
 * accounts.setAccountInfo API.
 */
package be.galtavia.useraccount.gigya.entities.setaccountinfo

import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRequest
import be.galtavia.useraccount.gigya.entities.toPreferences

/**
 * Params hold the registration token, the fixed "fr" language and the consents turned into
 * preferences.
 */
private fun toParams(request: SetAccountInfoRepoRequest): Map<String, Any?> {
    return mutableMapOf(
        "regToken" to request.registrationToken,
        "lang" to "fr",
        "preferences" to request.consents.toPreferences()
    )
}

internal fun SetAccountInfoRepoRequest.toSetAccountInfoGigyaRequest() = SetAccountInfoGigyaRequest(
    api = "accounts.setAccountInfo",
    params = toParams(this)
)
