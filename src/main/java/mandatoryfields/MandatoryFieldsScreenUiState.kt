package mandatoryfields

import profile.Gender

/**
 * UI state for the mandatory fields dialog.
 *
 * Contains all data needed to display the dialog including current field values,
 * completion requirements, and validation error message IDs.
 */
data class MandatoryFieldsScreenUiState(
    val showDialog: Boolean = true,
    val isAccountDeletionAllowed: Boolean = true,
    val isFirstNameMustBeCompleted: Boolean = true,
    val isLastNameMustBeCompleted: Boolean = true,
    val isBirthDateMustBeCompleted: Boolean = true,
    val isGenderMustBeCompleted: Boolean = true,
    val isZipCodeMustBeCompleted: Boolean = true,
    val isCountryMustBeCompleted: Boolean = true,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDay: String? = null,
    val birthMonth: String? = null,
    val birthYear: String? = null,
    val gender: Gender? = null,
    val zipCode: String? = null,
    val country: String? = null,
    val firstNameErrorMessageId: Int? = null,
    val lastNameErrorMessageId: Int? = null,
    val zipCodeErrorMessageId: Int? = null,
    val countryCodeErrorMessageId: Int? = null,
    val birthDayErrorMessageId: Int? = null,
    val birthMonthErrorMessageId: Int? = null,
    val birthYearErrorMessageId: Int? = null,
    val birthDateErrorMessageId: Int? = null,
    val messageId: Int? = null,
)
