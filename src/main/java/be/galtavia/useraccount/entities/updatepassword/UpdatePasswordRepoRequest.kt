package be.galtavia.useraccount.entities.updatepassword

/**
 * The request to the `updatePassword` repository call.
 */
data class UpdatePasswordRepoRequest(
        val currentPassword: String,
        val newPassword: String)
