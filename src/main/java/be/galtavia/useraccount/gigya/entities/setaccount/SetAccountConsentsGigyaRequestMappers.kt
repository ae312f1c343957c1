/*
 * Builds a SetAccountGigyaRequest for consent updates, putting the request's consents under
 * "preferences" next to a fixed French language code.
 */
package be.galtavia.useraccount.gigya.entities.setaccount

import be.galtavia.useraccount.entities.setaccount.SetAccountConsentRepoRequest
import be.galtavia.useraccount.gigya.entities.toPreferences

private fun toParams(request: SetAccountConsentRepoRequest): Map<String, Any?> {
    return mutableMapOf(
        "lang" to "fr",
        "preferences" to request.consents.toPreferences()
    )
}

internal fun SetAccountConsentRepoRequest.toSetAccountGigyaRequest() = SetAccountGigyaRequest(toParams(this))
