/*
 * Holds raw registration input with every field nullable, keeping the birth date as three separate
 * strings and consent as an optional flag.
 */
package app.form

import profile.Gender

data class RegisterRequest(

    val email: String?,
    val password: String?,
    val passwordConformation: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDay: String?,
    val birthMonth: String?,
    val birthYear: String?,
    val gender: Gender?,
    val zipCode: String?,
    val country: String?,
    val isElviNexConsentGranted: Boolean?
)
