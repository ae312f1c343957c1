/*
 * Models the two failure shapes of a form submission: per-field message ids plus a missing-consent
 * flag for an invalid form, or one message id for any other failure.
 */
package app.form

sealed class FormError {

    data class InvalidForm(
        val emailErrorMessageId: Int?,
        val passwordErrorMessageId: Int?,
        val passwordErrorExtra: Any?,
        val passwordConfirmationErrorMessageId: Int?,
        val firstNameErrorMessageId: Int?,
        val lastNameErrorMessageId: Int?,
        val birthDayErrorMessageId: Int?,
        val birthMonthErrorMessageId: Int?,
        val birthYearErrorMessageId: Int?,
        val birthDateErrorMessageId: Int?,
        val zipCodeErrorMessageId: Int?,
        val countryErrorMessageId: Int?,
        val isMissingElviNexConsent: Boolean
    ) : FormError()

    /**
     * Carries a single message id with no field attribution.
     */
    data class Other(val errorMessageId: Int) : FormError()
}
