/*
 * Turns a mandatory-field repository request into the parameter map for a Gigya update call.
 * toUpdateMandatoryFieldGigyaRequest calls toParams, which pairs an include list with the profile
 * built by toProfile.
 */
package be.galtavia.useraccount.gigya.entities.updateMandatoryField

import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoRequest
import be.galtavia.useraccount.gigya.GigyaParams
import be.galtavia.useraccount.gigya.entities.GigyaGenderMappersKt.toGenderGigya
import extensions.toJson

private fun UpdateMandatoryFieldRepoRequest.toParams() = mapOf(
    "include" to GigyaParams.values("profile", "data"),
    "profile" to toProfile()
) as MutableMap<String, Any?>

/**
 * A null phone number gives a null phones entry, not an empty map.
 */
private fun String?.toPhones(): Map<String, String>? = this?.let {
    mapOf("number" to it)
}

/**
 * Null fields stay in the map as null values when toJson runs, and gender goes through
 * toGenderGigya first.
 */
fun UpdateMandatoryFieldRepoRequest.toProfile() = mapOf(
    "firstName" to firstName,
    "lastName" to lastName,
    "address" to address,
    "city" to city,
    "zip" to zipCode,
    "country" to country,
    "phones" to phoneNumber.toPhones(),
    "birthDay" to birthDay,
    "birthMonth" to birthMonth,
    "birthYear" to birthYear,
    "gender" to toGenderGigya(gender),
).toJson()

fun UpdateMandatoryFieldRepoRequest.toUpdateMandatoryFieldGigyaRequest() =
    UpdateMandatoryFieldGigyaRequest(
        toParams()
    )
