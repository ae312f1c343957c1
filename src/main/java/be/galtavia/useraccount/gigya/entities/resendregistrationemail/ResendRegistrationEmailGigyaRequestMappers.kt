/*
 * Builds an accounts.resendVerificationCode request from a repository request and passes its
 * registration token under the regToken key, with a new map made on each call.
 */
package be.galtavia.useraccount.gigya.entities.resendregistrationemail

import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoRequest

private fun ResendRegistrationEmailRepoRequest.toParams() = mutableMapOf(
        "regToken" to registrationToken
) as MutableMap<String, Any?>

internal fun ResendRegistrationEmailRepoRequest.toResendRegistrationEmailGigyaRequest() =
        ResendRegistrationEmailGigyaRequest("accounts.resendVerificationCode", toParams())
