/*
 * Checks user-entered account form values and turns them into repository requests. Each small
 * validator maps one field to a string resource id, or to null when the field passes. The
 * request-level validators trim their inputs and run every field validator without stopping at the
 * first error. They return either a Failure carrying all the ids, so each message can be shown, or
 * a Success with a repo request built from the trimmed values. Birth dates are checked both part
 * by part and as a whole date through parseBirthDate, and the result depends on the current system
 * date.
 */
package app.strings

import app.auth2.LoginRequest
import app.auth2.RegistrationState
import app.form.FormError
import app.form.RegisterRequest
import app.password.PasswordFormState
import app.password.UpdatePasswordRequest
import app.resources2.Result
import app.resources2.Result.Failure
import app.resources2.Result.Success
import be.galtavia.useraccount.entities.GenderRepo
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import be.galtavia.useraccount.entities.register.RegisterRepoRequest
import be.galtavia.useraccount.entities.resetpassword.ResetPasswordRepoRequest
import be.galtavia.useraccount.entities.setMandatoryField.UpdateMandatoryFieldRepoRequest
import be.galtavia.useraccount.entities.setaccount.SetAccountProfileRepoRequest
import be.galtavia.useraccount.entities.updatepassword.UpdatePasswordRepoRequest
import androidx.core.util.PatternsCompat
import password.FormValidationResult
import password.ResetPasswordRequest
import profile.model.FormValidation
import profile.model.UpdateProfileMandatoryFieldRequest
import profile.model.UpdateProfileRequest
import profile.model.FormError as UpdateProfileValidation
import useraccount2.toGenderRepo
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Calendar

/**
 * Validate all entity request values and return:
 * - there is no errors -> the repository version of the request entity, so the caller can call implementation repository methods
 * - or form validation errors
 */
object AccountFormValidator {
    /**
     * Whitespace-only input counts as missing; no list of allowed countries is checked, so any
     * non-blank text passes.
     */
    fun validateCountry(country: String?) =
        if (country.isNullOrBlank()) StringResourceIds.request_country_error_description else null

    /**
     * The zip must parse as an Int, so "1000" and "0123" pass while "B-1000" fails; digit strings
     * too large for Int, such as "99999999999", also fail because toIntOrNull returns null.
     */
    fun validateZipCode(zipCode: String?) =
        if (zipCode.isNullOrBlank() || zipCode.toIntOrNull() == null) StringResourceIds.request_zip_code_error_description else null

    /**
     * parse birth date and return errors
     */

    fun parseBirthDate(day: String, month: String, year: String): Int? {
        // STRICT resolving with the uuuu year pattern rejects impossible dates such as 31/02, or
        // 29/02 in a non-leap year; the parse then throws and the catch below turns it into the
        // generic birth date error.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT)
        // Single-digit day and month are zero-padded to fit dd and MM, so "5", "3", "2001" becomes
        // "05/03/2001"; longer parts are kept as typed, so a day of "005" makes the parse fail.
        val date = "${if (day.length == 1) "0$day" else day}/${if (month.length == 1) "0$month" else month}/$year"
        return try {
            val localDate = LocalDate.parse(date, formatter)
            val currentDate = LocalDate.now()

            // Period.between counts completed years, so someone one day short of their 13th
            // birthday has years 12 and is too young; exactly 13 and exactly 120 both pass, while
            // 121 fails. A date after today gives negative years and so also reads as too young.
            Period.between(localDate, currentDate).run {
                when {
                    years < 13 -> {
                        StringResourceIds.request_birth_too_young_date_error
                    }

                    years > 120 -> {
                        StringResourceIds.request_birth_too_old_date_error
                    }

                    else -> {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse failure, including non-digit input, ends up here as the generic birth date
            // error.
            StringResourceIds.request_birth_date_error
        }
    }

    fun validateBirthDay(day: String?) =
        (day?.toIntOrNull()).let {
            // Only the 1..31 range is checked, independent of the month; day 31 with month 4
            // passes here and is caught by parseBirthDate instead.
            if (it == null || it !in 1..31) StringResourceIds.request_birth_date_error_invalid else null
        }

    fun validateBirthMonth(month: String?) =
        (month?.toIntOrNull()).let {
            if (it == null || it !in 1..12) StringResourceIds.request_birth_date_error_invalid else null
        }

    fun validateBirthYear(year: String?): Int? {
        // The current year comes from Calendar in the default time zone, while parseBirthDate uses
        // LocalDate.now; both read the system clock.
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        val minYear = currentYear - 120

        return (year?.toIntOrNull()).let {
            // Both bounds are inclusive: if the current year is Y, years Y-120 through Y pass, and
            // anything outside that or non-numeric gives the invalid error.
            if (it == null || it !in minYear..currentYear) StringResourceIds.request_birth_date_error_invalid
            else null
        }
    }

    /**
     * The blank checks come first, so parseBirthDate receives three non-null strings through a
     * smart cast and runs only when every part is present; a missing part gives the generic birth
     * date error rather than a range error.
     */
    fun validateBirthDate(day: String?, month: String?, year: String?) =
        if (day.isNullOrBlank() || month.isNullOrBlank() || year.isNullOrBlank()) {
            StringResourceIds.request_birth_date_error
        } else parseBirthDate(day, month, year)

    fun validateFirstName(firstName: String?) =
        if (firstName.isNullOrBlank()) StringResourceIds.login_register_validation_error_missing_first_name else null

    fun validateLastName(lastName: String?) =
        if (lastName.isNullOrBlank()) StringResourceIds.login_register_validation_error_missing_last_name else null

    fun validateEmail(email: String?) =
        when {
            email.isNullOrBlank() -> {
                StringResourceIds.login_validation_error_missing_email
            }

            // email is non-null here through a smart cast from the blank check, and matches
            // requires the whole string to fit PatternsCompat.EMAIL_ADDRESS, not just contain a
            // match.
            !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> {
                StringResourceIds.login_validation_error_invalid_email
            }

            else -> {
                null
            }
        }

    /**
     * Returns the error id first and, as the second value, the minimum length 6 for the message to
     * show. For example, "abc12" (5 characters) gives (invalid password, 6), blank input gives
     * (missing password, null), and 6 or more characters give (null, null). Length is counted on
     * whatever the caller passes, which in this object is the trimmed value.
     */
    fun validatePassword(password: String?): Pair<Int?, Int?> {
        if (password.isNullOrBlank()) {
            return Pair(StringResourceIds.login_validation_error_missing_password, null)
        }

        return when {
            password.length < 6 -> {
                // This return exits the function directly with the same Pair the when expression
                // would otherwise yield.
                return Pair(StringResourceIds.login_register_validation_error_invalid_password, 6)
            }

            else -> Pair(null, null)
        }
    }

    /**
     * Only checks presence, with no minimum length, so an existing password shorter than 6
     * characters is still accepted.
     */
    fun validatePasswordRequired(password: String?) =
        when {
            password.isNullOrBlank() -> {
                StringResourceIds.login_validation_error_missing_password
            }

            else -> {
                null
            }
        }

    fun validatePasswordsMatch(password: String?, confirmation: String?): Int? {
        // Plain case-sensitive string equality; two nulls count as matching, so a missing password
        // is reported only by the presence check, not as a mismatch.
        if (password != confirmation) {
            return StringResourceIds.login_register_validation_error_mismatching_passwords
        }
        return null
    }

    /**
     * Patches a stored account: each field takes the request value when it is non-null and
     * otherwise the value already on the user. Only null falls back, so a request field of spaces
     * trims to an empty string and fails validation instead of using the stored value.
     */
    fun validateMandatoryFields(request: UpdateProfileMandatoryFieldRequest, user: UserAccountRepoResponse): Result<UpdateMandatoryFieldRepoRequest, FormValidation> {
        val firstName = request.firstName?.trim() ?: user.firstName
        val firstNameError = validateFirstName(firstName)
        val lastName = request.lastName?.trim() ?: user.lastName
        val lastNameError = validateLastName(lastName)
        // Birth parts taken from the stored date are unpadded numbers, e.g. day 5 becomes "5",
        // which parseBirthDate pads back to "05".
        val birthDay = request.birthDay?.trim() ?: user.dateOfBirth?.dayOfMonth?.toString()
        val birthMonth = request.birthMonth?.trim() ?: user.dateOfBirth?.monthValue?.toString()
        val birthYear = request.birthYear?.trim() ?: user.dateOfBirth?.year?.toString()
        val birthDateError = validateBirthDate(birthDay, birthMonth, birthYear)
        val birthDayError = validateBirthDay(birthDay)
        val birthMonthError = validateBirthMonth(birthMonth)
        val birthYearError = validateBirthYear(birthYear)
        val zipCode = request.zipCode?.trim() ?: user.zip
        val zipCodeError = validateZipCode(zipCode)
        val country = request.country?.trim() ?: user.country
        val countryError = validateCountry(country)

        // Every validator has already run before this check, so each failing field gets its
        // message in a single pass.
        return if (firstNameError != null ||
            lastNameError != null ||
            birthDayError != null ||
            birthMonthError != null ||
            birthYearError != null ||
            birthDateError != null ||
            zipCodeError != null ||
            countryError != null
        ) {
            Failure(
                FormValidation.InvalidForm(
                    firstNameErrorMessageId = firstNameError,
                    lastNameErrorMessageId = lastNameError,
                    birthDayErrorMessageId = birthDayError,
                    birthMonthErrorMessageId = birthMonthError,
                    birthYearErrorMessageId = birthYearError,
                    birthDateErrorMessageId = birthDateError,
                    zipCodeErrorMessageId = zipCodeError,
                    countryErrorMessageId = countryError,
                ),
            )
        } else {
            // Each !! relies on the check above: every validator used here returns an error id for
            // null input, so reaching Success means each asserted value is non-null. Phone number,
            // address and city come from the stored user, never from the request.
            Success(
                UpdateMandatoryFieldRepoRequest(
                    firstName = firstName!!,
                    lastName = lastName!!,
                    birthDay = birthDay!!,
                    birthMonth = birthMonth!!,
                    birthYear = birthYear!!,
                    phoneNumber = user.phoneNumber,
                    gender = request.gender.toGenderRepo(),
                    address = user.address,
                    city = user.city,
                    zipCode = zipCode!!,
                    country = country!!,
                ),
            )
        }
    }


    /**
     * Unlike validateMandatoryFields, there is no stored user to fall back on, so every required
     * field must be present in the request itself.
     */
    internal fun validateRegisterRequest(
        request: RegisterRequest,
    ): Result<RegisterRepoRequest, FormError> {
        val email = request.email?.trim()
        val emailError = validateEmail(email)
        val password = request.password?.trim()
        val (passwordError, passwordValidCharactersLength) = validatePassword(password)
        // The trimmed password is compared with the trimmed confirmation, so leading or trailing
        // spaces in either do not cause a mismatch.
        val passwordMatchError = validatePasswordsMatch(password, request.passwordConformation?.trim())
        val firstName = request.firstName?.trim()
        val firstNameError = validateFirstName(firstName)
        val lastName = request.lastName?.trim()
        val lastNameError = validateLastName(lastName)
        val birthDay = request.birthDay?.trim()
        val birthMonth = request.birthMonth?.trim()
        val birthYear = request.birthYear?.trim()
        val birthDateError = validateBirthDate(birthDay, birthMonth, birthYear)
        val birthDayError = validateBirthDay(birthDay)
        val birthMonthError = validateBirthMonth(birthMonth)
        val birthYearError = validateBirthYear(birthYear)
        val zipCode = request.zipCode?.trim()
        val zipCodeError = validateZipCode(zipCode)
        val country = request.country?.trim()
        val countryError = validateCountry(country)

        // Null consent counts as not granted; only an explicit true passes.
        val missingElviNexConsentError = request.isElviNexConsentGranted != true

        // The day, month and year part errors are not in this condition, yet a bad part still
        // leads to Failure through birthDateError, since parseBirthDate rejects e.g. day "32" or
        // month "13". The part errors are still passed into the Failure for display.
        return if (
            emailError != null ||
            passwordError != null ||
            passwordMatchError != null ||
            firstNameError != null ||
            lastNameError != null ||
            birthDateError != null ||
            zipCodeError != null ||
            countryError != null ||
            request.isElviNexConsentGranted != true
        ) {
            Failure(
                FormError.InvalidForm(
                    emailErrorMessageId = emailError,
                    passwordErrorMessageId = passwordError,
                    passwordErrorExtra = passwordValidCharactersLength,
                    passwordConfirmationErrorMessageId = passwordMatchError,
                    firstNameErrorMessageId = firstNameError,
                    lastNameErrorMessageId = lastNameError,
                    birthDayErrorMessageId = birthDayError,
                    birthMonthErrorMessageId = birthMonthError,
                    birthYearErrorMessageId = birthYearError,
                    birthDateErrorMessageId = birthDateError,
                    zipCodeErrorMessageId = zipCodeError,
                    countryErrorMessageId = countryError,
                    isMissingElviNexConsent = missingElviNexConsentError,
                ),
            )
        } else {
            // Gender is optional and defaults to GenderRepo.Unspecified when it is absent.
            Success(
                RegisterRepoRequest(
                    email = email!!,
                    password = password!!,
                    firstName = firstName!!,
                    lastName = lastName!!,
                    birthDay = birthDay!!,
                    birthMonth = birthMonth!!,
                    birthYear = birthYear!!,
                    gender = request.gender?.toGenderRepo() ?: GenderRepo.Unspecified,
                    zip = zipCode!!,
                    country = country!!,
                )
            )
        }
    }

    /**
     * Checks email format and password presence only; the Failure carries just these two ids.
     */
    fun validateLoginRequest(request: LoginRequest): Result<LoginRepoRequest, RegistrationState> {
        val email = request.email?.trim()
        val emailError = validateEmail(email)
        val password = request.password?.trim()
        val passwordError = validatePasswordRequired(password)

        return if (emailError != null || passwordError != null) {
            Failure(
                RegistrationState.InvalidForm(
                    emailErrorMessageId = emailError,
                    passwordErrorMessageId = passwordError,
                ),
            )
        } else {
            Success(LoginRepoRequest(email = email!!, password = password!!))
        }
    }

    /**
     * Only the email is needed; a valid one yields a repository request carrying the trimmed
     * address.
     */
    fun validateResetPassword(request: ResetPasswordRequest): Result<ResetPasswordRepoRequest, FormValidationResult> {
        val email = request.email?.trim()
        val emailError = validateEmail(email)

        return if (emailError != null) {
            Failure(FormValidationResult.InvalidForm(emailError))
        } else {
            Success(
                ResetPasswordRepoRequest(email = email!!)
            )
        }
    }

    /**
     * The current password only has to be present, while the new one must reach the 6-character
     * minimum and equal its confirmation after trimming.
     */
    fun validateUpdatePassword(request: UpdatePasswordRequest): Result<UpdatePasswordRepoRequest, PasswordFormState.InvalidForm> {
        val currentPassword = request.currentPassword?.trim()
        val currentPasswordError = validatePasswordRequired(currentPassword)
        val newPassword = request.newPassword?.trim()
        val (newPasswordError, newPasswordValidCharactersLength) = validatePassword(newPassword)
        val newPasswordMatchError = validatePasswordsMatch(newPassword, request.newPasswordConfirmation?.trim())

        return if (
            currentPasswordError != null ||
            newPasswordError != null ||
            newPasswordMatchError != null
        ) {
            Failure(
                PasswordFormState.InvalidForm(
                    currentPasswordErrorMessageId = currentPasswordError,
                    newPasswordErrorMessageId = newPasswordError,
                    newPasswordErrorExtra = newPasswordValidCharactersLength,
                    newPasswordConfirmationErrorMessageId = newPasswordMatchError,
                ),
            )
        } else {
            Success(
                UpdatePasswordRepoRequest(
                    currentPassword = currentPassword!!,
                    newPassword = newPassword!!,
                ),
            )
        }
    }

    /**
     * Applies the same name, birth date, zip and country rules as validateMandatoryFields, but
     * with no fallback to stored values.
     */
    fun validateAccountProfile(request: UpdateProfileRequest): Result<SetAccountProfileRepoRequest, UpdateProfileValidation.InvalidForm> {
        val firstName = request.firstName?.trim()
        val firstNameError = validateFirstName(firstName)
        val lastName = request.lastName?.trim()
        val lastNameError = validateLastName(lastName)
        val birthDay = request.birthDay?.trim()
        val birthMonth = request.birthMonth?.trim()
        val birthYear = request.birthYear?.trim()
        val birthDateError = validateBirthDate(birthDay, birthMonth, birthYear)
        val birthDayError = validateBirthDay(birthDay)
        val birthMonthError = validateBirthMonth(birthMonth)
        val birthYearError = validateBirthYear(birthYear)
        val zipCodeError = validateZipCode(request.zip?.trim())
        val country = request.country?.trim()
        val countryError = validateCountry(country)

        return if (
            firstNameError != null ||
            lastNameError != null ||
            birthDayError != null ||
            birthMonthError != null ||
            birthYearError != null ||
            birthDateError != null ||
            zipCodeError != null ||
            countryError != null
        ) {
            Failure(
                UpdateProfileValidation.InvalidForm(
                    firstNameErrorMessageId = firstNameError,
                    lastNameErrorMessageId = lastNameError,
                    birthDayErrorMessageId = birthDayError,
                    birthMonthErrorMessageId = birthMonthError,
                    birthYearErrorMessageId = birthYearError,
                    birthDateErrorMessageId = birthDateError,
                    zipCodeErrorMessageId = zipCodeError,
                    countryErrorMessageId = countryError,
                ),
            )
        } else {
            // Gender, phone number, address, city and zip are copied from the request as received;
            // of these, only zip was validated above.
            Success(
                SetAccountProfileRepoRequest(
                    firstName = firstName!!,
                    lastName = lastName!!,
                    birthDay = birthDay!!,
                    birthMonth = birthMonth!!,
                    birthYear = birthYear!!,
                    gender = request.gender,
                    phoneNumber = request.phoneNumber,
                    address = request.address,
                    city = request.city,
                    zip = request.zip,
                    country = country!!,
                ),
            )
        }
    }
}
