/*
 * Converts between Gender and GenderRepo in both directions, and builds a UserAccount from a
 * UserAccountRepoResponse, renaming a few fields and splitting the birth date.
 */
package useraccount2

import be.galtavia.useraccount.entities.GenderRepo
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import profile.Gender
import tf.UserAccount

/**
 * The when has no else branch, so a new Gender case must be mapped here before this compiles; the
 * reverse mapping below has the same rule.
 */
fun Gender.toGenderRepo(): GenderRepo {
    return when(this){
        Gender.Male -> GenderRepo.Male
        Gender.Female -> GenderRepo.Female
        Gender.Unspecified -> GenderRepo.Unspecified
    }
}

fun GenderRepo.toGender(): Gender {
    return when(this){
        GenderRepo.Male -> Gender.Male
        GenderRepo.Female -> Gender.Female
        GenderRepo.Unspecified -> Gender.Unspecified
    }
}

/**
 * A null dateOfBirth leaves all three birth fields null; otherwise each part becomes an unpadded
 * string, e.g. 5 March gives day "5" and month "3".
 */
fun UserAccountRepoResponse.toUserAccount(): UserAccount {
    return UserAccount(
        uid = uid,
        email = email,
        isSocialAccount = isSocialLogin,
        firstName = firstName,
        lastName = lastName,
        address = address,
        city = city,
        postcode = zip,
        country = country,
        phoneNumber = phoneNumber,
        birthDay = dateOfBirth?.dayOfMonth?.toString(),
        birthMonth = dateOfBirth?.monthValue?.toString(),
        birthYear = dateOfBirth?.year?.toString(),
        gender = gender?.toGender(),
        photoUrl = photoUrl,
        thumbnailUrl = thumbnailUrl,
        isBelgian = isBelgian,
        belgianVerifiedTimestamp = belgianVerifiedTimestamp,
        consents = consents,
    )
}
