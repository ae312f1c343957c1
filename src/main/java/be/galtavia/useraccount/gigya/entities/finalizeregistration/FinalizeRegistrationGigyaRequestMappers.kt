/*
 * Builds an accounts.finalizeRegistration request whose only parameter, regToken, is the repo
 * request's registrationToken.
 */
package be.galtavia.useraccount.gigya.entities.finalizeregistration

import be.galtavia.useraccount.entities.finalizeregistration.FinalizeRegistrationRepoRequest

fun FinalizeRegistrationRepoRequest.toFinalizeRegistrationGigyaRequest() = FinalizeRegistrationGigyaRequest(
    api = "accounts.finalizeRegistration",
    params = toParams()
)

private fun FinalizeRegistrationRepoRequest.toParams() = mapOf(
    "regToken" to registrationToken
) as MutableMap<String, Any?>
