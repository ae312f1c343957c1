/*
 * Converts a repository registration request into a Gigya registration request. Email and password
 * are copied across as they are. Name, birth day, month and year, zip and country are packed into
 * a JSON profile string inside the parameter map, and gender first goes through toGenderGigya.
 */
package be.galtavia.useraccount.gigya.entities.register

import be.galtavia.useraccount.entities.register.RegisterRepoRequest
import be.galtavia.useraccount.gigya.GigyaParams
import be.galtavia.useraccount.gigya.entities.GigyaGenderMappersKt.toGenderGigya
import extensions.toJson

/**
 * Places profile, data and preferences under include, and sends the profile as a JSON string
 * rather than as a nested map.
 */
private fun RegisterRepoRequest.toParams() = mutableMapOf(
        "include" to GigyaParams.values("profile", "data", "preferences"),
        "profile" to toProfile()
) as MutableMap<String, Any?>

// Profile fields serialized as a JSON string
private fun RegisterRepoRequest.toProfile(): String = (
        mapOf(
                "firstName" to firstName,
                "lastName" to lastName,
                "birthDay" to birthDay,
                "birthMonth" to birthMonth,
                "birthYear" to birthYear,
                "gender" to toGenderGigya(gender),
                "zip" to zip,
                "country" to country
        )
).toJson()

internal fun RegisterRepoRequest.toRegisterGigyaRequest() =
        RegisterGigyaRequest(email, password, toParams())
