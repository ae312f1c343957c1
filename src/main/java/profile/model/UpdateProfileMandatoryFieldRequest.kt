/*
 * Holds the required profile fields as nullable strings, with gender as the only non-null field.
 */
package profile.model

import profile.Gender

data class UpdateProfileMandatoryFieldRequest(
    val firstName: String?,
    val lastName: String?,
    val birthDay: String?,
    val birthMonth: String?,
    val birthYear: String?,
    val gender: Gender,
    val zipCode: String?,
    val country: String?,
)
