/*
 * Models form errors as two cases: InvalidForm carries one optional message id per input field,
 * with the birth date parts included, and Other carries a single required message id.
 */
package profile.model

sealed class FormError {
    data class InvalidForm(
        val firstNameErrorMessageId: Int?,
        val lastNameErrorMessageId: Int?,
        val birthDayErrorMessageId: Int?,
        val birthMonthErrorMessageId: Int?,
        val birthYearErrorMessageId: Int?,
        val birthDateErrorMessageId: Int?,
        val zipCodeErrorMessageId: Int?,
        val countryErrorMessageId: Int?,
    ) : FormError()

    data class Other(val errorMessageId: Int) : FormError()
}
