package tf

import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import profile.Gender

/**
 * The signed-in user's account as the screens read it; the birth date is kept as three strings.
 */
data class UserAccount(
    val uid: String,
    val email: String?,
    val isSocialAccount: Boolean,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val city: String?,
    val postcode: String?,
    val country: String?,
    val phoneNumber: String?,
    val birthDay: String?,
    val birthMonth: String?,
    val birthYear: String?,
    val gender: Gender?,
    val photoUrl: String?,
    val thumbnailUrl: String?,
    val isBelgian: Boolean,
    val belgianVerifiedTimestamp: Long,
    val consents: UserAccountRepoResponse.Consents,
)
