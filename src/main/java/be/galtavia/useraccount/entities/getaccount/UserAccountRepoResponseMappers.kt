/*
 * Maps a Gigya account response to UserAccountRepoResponse, copying profile fields, turning the
 * country code into a name, building the birth date and reading consent from nested preferences.
 */
package be.galtavia.useraccount.entities.getaccount

import be.galtavia.useraccount.entities.toGenderRepo
import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse
import com.google.gson.internal.LinkedTreeMap
import java.time.LocalDate
import java.util.Locale

/**
 * An exact ISO alpha-2 code becomes its name in the default locale, so "BE" gives "Belgium" under
 * English; lowercase or unknown codes pass through, and null stays null.
 */
private fun getCountryFromCountryCode(countryCode: String?): String? {
    return when {
        (countryCode == null) -> null
        (Locale.getISOCountries().contains(countryCode)) -> {
            val locale = Locale("", countryCode)
            locale.displayCountry
        }
        else -> countryCode
    }
}

// Reads preferences.terms.elviNex.isConsentGranted as deserialized by Gson
@Suppress("UNCHECKED_CAST")
private fun isElviNexConsentGranted(preferences: Map<String, Any?>?): Boolean {
    // Any missing level, non-LinkedTreeMap node or non-Boolean flag yields false.
    return preferences?.get("terms")
        .let { it as? LinkedTreeMap<String, Any?> }
        ?.get("elviNex")
        .let { it as? LinkedTreeMap<String, Any?> }
        ?.get("isConsentGranted")
        .let { it as? Boolean }
        ?: false
}

private fun toConsents(preferences: Map<String, Any?>?): UserAccountRepoResponse.Consents {
    return UserAccountRepoResponse.Consents(
        isElviNexConsentGranted = isElviNexConsentGranted(preferences)
    )
}

fun toUserAccountRepoResponse(that: UserAccountGigyaResponse): UserAccountRepoResponse {
    // A missing uid becomes an empty string; isSocialLogin needs a provider other than "site";
    // only the first phone is kept.
    return UserAccountRepoResponse(
        uid = that.uid ?: "",
        email = that.profile?.email,
        isSocialLogin = that.loginProvider != null && that.loginProvider != "site",
        firstName = that.profile?.firstName,
        lastName = that.profile?.lastName,
        address = that.profile?.address,
        city = that.profile?.city,
        zip = that.profile?.zip,
        country = getCountryFromCountryCode(that.profile?.country),
        phoneNumber = that.profile?.phones?.firstOrNull()?.number,
        dateOfBirth = that.profile?.let {
            // All three parts are required; LocalDate.of throws DateTimeException for an
            // impossible date such as month 13.
            if (it.birthDay != null && it.birthMonth != null && it.birthYear != null) {
                LocalDate.of(it.birthYear, it.birthMonth, it.birthDay)
            } else null
        },
        gender = (that.profile?.gender ?: "").toGenderRepo(),
        photoUrl = that.profile?.photoURL,
        thumbnailUrl = that.profile?.thumbnailURL,
        isBelgian = that.isBelgian,
        belgianVerifiedTimestamp = that.belgianVerifiedTimestamp,
        consents = toConsents(that.preferences)
    )
}
