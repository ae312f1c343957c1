/*
 * Builds the Gigya password-change parameters from a repository request. The current password goes
 * under the password key and the new one under newPassword, and profile and data are asked for in
 * return.
 */
package be.galtavia.useraccount.gigya.entities.updatepassword

import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoRequest
import be.galtavia.useraccount.gigya.GigyaParams

private fun UpdatePasswordRepoRequest.toParams(): Map<String, Any?> {
    return mapOf(
        "include" to GigyaParams.values("profile", "data"),
        "password" to currentPassword,
        "newPassword" to newPassword
    ) as MutableMap<String, Any?>
}

internal fun UpdatePasswordRepoRequest.toUpdatePasswordGigyaRequest(): UpdatePasswordGigyaRequest =
    UpdatePasswordGigyaRequest(
        params = toParams()
    )
