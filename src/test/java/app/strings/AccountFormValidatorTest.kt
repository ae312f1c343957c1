/*
 * Tests of AccountFormValidator covering birth date parsing, the mandatory profile fields and the
 * check of a new password.
 */
package app.strings

import app.password.UpdatePasswordRequest
import app.resources2.Result
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import profile.Gender
import profile.model.UpdateProfileMandatoryFieldRequest

class AccountFormValidatorTest {

    @Test
    fun aDayThatTheMonthLacksIsRejected() {
        // The 31st day of month 2 does not exist, so parseBirthDate returns the error string id
        // instead of a date.
        assertEquals(StringResourceIds.request_birth_date_error, AccountFormValidator.parseBirthDate("31", "2", "2000"))
    }

    @Test
    fun mandatoryFieldsLeftOutTakeTheStoredBirthDate() {
        // The stored account has a birth date, and the request leaves its date fields null, so
        // validation falls back to the stored date and succeeds.
        val user = UserAccountRepoResponse("u1", "reader@example.org", false, "Ann", "Reader", null, null, null, "BE", null,
            LocalDate.of(1990, 5, 17), null, null, null, false, 0, UserAccountRepoResponse.Consents(false))
        val request = UpdateProfileMandatoryFieldRequest(null, null, null, null, null, Gender.Female, "1000", null)
        val result = AccountFormValidator.validateMandatoryFields(request, user)
        assertTrue(result.toString(), result is Result.Success)
    }

    @Test
    fun aNewPasswordAndItsConfirmationAreComparedTrimmed() {
        // A new password with a trailing space, matching its confirmation character for character,
        // passes validation.
        val result = AccountFormValidator.validateUpdatePassword(UpdatePasswordRequest("secret1", "secret2 ", "secret2 "))
        assertTrue(result.toString(), result is Result.Success)
    }
}
