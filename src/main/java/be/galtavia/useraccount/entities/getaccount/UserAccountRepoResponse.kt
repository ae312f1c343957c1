/*
 * Holds a user account as the repository returns it, with nullable profile fields, Belgian
 * verification data and a nested consent flag.
 */
package be.galtavia.useraccount.entities.getaccount

import be.galtavia.useraccount.entities.GenderRepo
import java.time.LocalDate

data class UserAccountRepoResponse(
    val uid: String,
    val email: String?,
    val isSocialLogin: Boolean,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val city: String?,
    val zip: String?,
    val country: String?,
    val phoneNumber: String?,
    val dateOfBirth: LocalDate?,
    val gender: GenderRepo?,
    val photoUrl: String?,
    val thumbnailUrl: String?,
    val isBelgian: Boolean,
    val belgianVerifiedTimestamp: Long,
    val consents: Consents
) {
    data class Consents(
        val isElviNexConsentGranted: Boolean
    )

    /**
     * True when any of first name, last name, birth date, gender, zip or country is null; email,
     * address, city and phone are not checked, and empty strings count as present.
     */
    fun isMandatoryFieldsMissing(): Boolean {
        return listOf(
            firstName,
            lastName,
            dateOfBirth,
            gender,
            zip,
            country
        ).any {
            it == null
        }
    }
}
