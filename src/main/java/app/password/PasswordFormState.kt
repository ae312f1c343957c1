/*
 * Models password form outcomes: per-field error message ids for an invalid form, or a single
 * error id otherwise.
 */
package app.password

sealed class PasswordFormState {

    data class InvalidForm(

        val currentPasswordErrorMessageId: Int?,

        val newPasswordErrorMessageId: Int?,

        val newPasswordErrorExtra: Any?,

        val newPasswordConfirmationErrorMessageId: Int?

    ) : PasswordFormState()

    data class Other(val errorMessageId: Int) : PasswordFormState()
}
