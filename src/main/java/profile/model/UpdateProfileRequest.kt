/*
 * Holds a full profile update as nullable values, adding address, city, zip and phone number to
 * the mandatory fields, with gender typed as GenderRepo.
 */
package profile.model

import be.galtavia.useraccount.entities.GenderRepo

data class UpdateProfileRequest(
        val firstName: String?,
        val lastName: String?,
        val address: String?,
        val city: String?,
        val zip: String?,
        val country: String?,
        val phoneNumber: String?,
        val birthDay: String?,
        val birthMonth: String?,
        val birthYear: String?,
        val gender: GenderRepo?
    )
