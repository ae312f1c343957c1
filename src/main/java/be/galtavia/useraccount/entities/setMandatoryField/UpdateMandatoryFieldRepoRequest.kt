/*
 * Carries the values for a mandatory-field update. The birth date is passed as three strings, and
 * phone, address and city may be null.
 */
package be.galtavia.useraccount.entities.setMandatoryField

import be.galtavia.useraccount.entities.GenderRepo

data class UpdateMandatoryFieldRepoRequest(
    val firstName: String,
    val lastName: String,
    val birthDay: String,
    val birthMonth: String,
    val birthYear: String,
    val phoneNumber: String?,
    val gender: GenderRepo,
    val address: String?,
    val city: String?,
    val zipCode: String,
    val country: String
)
