/*
 * Carries the current, new and confirmed passwords for an update, each of which may be null.
 */
package app.password

data class UpdatePasswordRequest(
    val currentPassword: String?,
    val newPassword: String?,
    val newPasswordConfirmation: String?
)
