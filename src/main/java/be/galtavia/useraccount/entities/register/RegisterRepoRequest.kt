/*
 * Holds registration input for the repository, with the birth date split into day, month and year
 * strings and gender as GenderRepo.
 */
package be.galtavia.useraccount.entities.register

import be.galtavia.useraccount.entities.GenderRepo

data class RegisterRepoRequest(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val birthDay: String,
    val birthMonth: String,
    val birthYear: String,
    val gender: GenderRepo,
    val zip: String,
    val country: String,
)
