/*
 * Holds profile fields for an account update: first and last name are required, all other fields
 * may be null.
 */
package be.galtavia.useraccount.entities.setaccount

import be.galtavia.useraccount.entities.GenderRepo

data class SetAccountProfileRepoRequest(
    val firstName: String,
    val lastName: String,
    val birthDay: String?,
    val birthMonth: String?,
    val birthYear: String?,
    val gender: GenderRepo?,
    val phoneNumber: String?,
    val address: String?,
    val city: String?,
    val zip: String?,
    val country: String?
)
