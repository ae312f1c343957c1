/*
 * Copies email and password from a repository login request and adds a new map that asks Gigya to
 * include profile and data.
 */
package be.galtavia.useraccount.gigya.entities.login

import be.galtavia.useraccount.entities.login.LoginRepoRequest
import be.galtavia.useraccount.gigya.GigyaParams

internal fun LoginRepoRequest.toLoginGigyaRequest() =
        LoginGigyaRequest(email, password, toParams())

// region Params

private fun toParams() = mutableMapOf(
        "include" to GigyaParams.values("profile", "data")
) as MutableMap<String, Any?>

// endregion
