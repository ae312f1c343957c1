/*
 * Turns a profile update request into a SetAccountGigyaRequest. Its params ask to include profile
 * and data, and carry the whole profile as a single String produced by toJson.
 */
package be.galtavia.useraccount.gigya.entities.setaccount

import be.galtavia.useraccount.entities.setaccount.SetAccountProfileRepoRequest
import be.galtavia.useraccount.gigya.GigyaParams
import be.galtavia.useraccount.gigya.entities.GigyaGenderMappersKt.toGenderGigya
import extensions.toJson

private fun toParams(request: SetAccountProfileRepoRequest): Map<String, Any?> {
    return mutableMapOf(
        "include" to GigyaParams.values("profile", "data"),
        "profile" to request.toProfile()
    )
}

/**
 * A null phone number gives null for "phones". Any other number is wrapped in a map under the
 * "number" key.
 */
private fun String?.toPhones() = this?.let { mapOf("number" to it) }

/**
 * Every field goes into the map even when it is null. Gender is converted by toGenderGigya first.
 */
internal fun SetAccountProfileRepoRequest.toProfile(): String {
    return mapOf<String, Any?>(
        "firstName" to firstName,
        "lastName" to lastName,
        "birthDay" to birthDay,
        "birthMonth" to birthMonth,
        "birthYear" to birthYear,
        "phones" to phoneNumber.toPhones(),
        "gender" to toGenderGigya(gender),
        "address" to address,
        "city" to city,
        "country" to country,
        "zip" to zip
    ).toJson()
}

internal fun SetAccountProfileRepoRequest.toSetAccountGigyaRequest() = SetAccountGigyaRequest(toParams(this))
