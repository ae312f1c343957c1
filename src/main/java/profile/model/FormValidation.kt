/*
 * Has the same two cases and fields as FormError: InvalidForm holds one nullable message id per
 * form field, and Other holds one required id.
 */
package profile.model

sealed class FormValidation {
    data class InvalidForm(
        val firstNameErrorMessageId: Int?,
        val lastNameErrorMessageId: Int?,
        val birthDayErrorMessageId: Int?,
        val birthMonthErrorMessageId: Int?,
        val birthYearErrorMessageId: Int?,
        val birthDateErrorMessageId: Int?,
        val zipCodeErrorMessageId: Int?,
        val countryErrorMessageId: Int?,
    ) : FormValidation()

    data class Other(val errorMessageId: Int) : FormValidation()
}
