/*
 * Holds integer string resource ids for login, registration, profile requests, password reset and
 * account errors. The fields are static but not final, so they are not compile-time constants:
 * uses read the field at run time instead of inlining the number. Within each group the ids rise
 * in the same alphabetical order as the field names.
 */
package app.strings;

/**
 * String resource IDs used by credential validation and error handling code.
 */
public final class StringResourceIds {
    /**
     * General login failures, including the cases raised during password reset and registration.
     */
    public static int login_error_default = 2131952071;
    public static int login_error_password_reset = 2131952072;
    public static int login_error_register = 2131952073;
    /**
     * Messages for a failed password change, with a separate one for a wrong current password.
     */
    public static int login_password_change_current_password_error = 2131952090;
    public static int login_password_change_error = 2131952091;
    public static int login_password_reset_resend_success = 2131952098;
    /**
     * Registration form checks: invalid password, passwords that differ, and missing first or last
     * name.
     */
    public static int login_register_validation_error_invalid_password = 2131952139;
    public static int login_register_validation_error_mismatching_passwords = 2131952140;
    public static int login_register_validation_error_missing_first_name = 2131952141;
    public static int login_register_validation_error_missing_last_name = 2131952142;
    /**
     * Login form checks on the email and the password fields.
     */
    public static int login_validation_error_invalid_email = 2131952146;
    public static int login_validation_error_missing_email = 2131952147;
    public static int login_validation_error_missing_password = 2131952148;
    /**
     * Birth date checks: missing or invalid date, plus separate bounds for too old and too young.
     */
    public static int request_birth_date_error = 2131952413;
    public static int request_birth_date_error_invalid = 2131952414;
    public static int request_birth_too_old_date_error = 2131952415;
    public static int request_birth_too_young_date_error = 2131952416;
    /**
     * Country and zip code each have a short error paired with a longer description string.
     */
    public static int request_country_error = 2131952417;
    public static int request_country_error_description = 2131952418;
    /**
     * Profile request failures: disconnected, fetch failure and a generic fallback.
     */
    public static int request_error_disconnected_profile = 2131952419;
    public static int request_error_fetch_profile = 2131952420;
    public static int request_error_generic_profile = 2131952421;
    public static int request_password_reset_failure = 2131952422;
    public static int request_password_reset_success = 2131952423;
    public static int request_zip_code_error = 2131952424;
    public static int request_zip_code_error_description = 2131952425;
    /**
     * Success and failure pairs, one for resending the registration email and one for the password
     * reset request.
     */
    public static int resend_registration_email_failure = 2131952426;
    public static int resend_registration_email_success = 2131952427;
    /**
     * Account error messages, one per failure case from disabled accounts through validation.
     */
    public static int user_account_error_account_disabled = 2131952546;
    public static int user_account_error_account_non_authorized = 2131952547;
    public static int user_account_error_account_temporarily_locked_out = 2131952548;
    public static int user_account_error_existing_login = 2131952549;
    /**
     * Existing-login and social login errors have separate Facebook and Google variants next to
     * the generic one.
     */
    public static int user_account_error_existing_login_facebook = 2131952550;
    public static int user_account_error_existing_login_google = 2131952551;
    public static int user_account_error_facebook_login = 2131952552;
    public static int user_account_error_generic = 2131952553;
    public static int user_account_error_google_login = 2131952554;
    public static int user_account_error_invalid_credentials = 2131952555;
    public static int user_account_error_invalid_email = 2131952556;
    public static int user_account_error_invalid_password = 2131952557;
    public static int user_account_error_missing_email = 2131952558;
    public static int user_account_error_missing_firstname = 2131952559;
    public static int user_account_error_missing_lastname = 2131952560;
    public static int user_account_error_missing_login_identifier = 2131952561;
    public static int user_account_error_missing_parameters = 2131952562;
    public static int user_account_error_missing_password = 2131952563;
    public static int user_account_error_no_account_linked_to_login = 2131952564;
    public static int user_account_error_old_password_used = 2131952565;
    public static int user_account_error_pending_password_change = 2131952566;
    public static int user_account_error_pending_verification = 2131952567;
    public static int user_account_error_validation = 2131952568;
    /**
     * Outcome messages shown after an account deletion attempt.
     */
    public static int user_settings_delete_account_error_message = 2131952580;
    public static int user_settings_delete_account_valid_message = 2131952583;
}
