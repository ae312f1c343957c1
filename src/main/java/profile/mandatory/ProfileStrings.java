/*
 * Holds named int constants for the profile screens' text. The values rise by one in the
 * alphabetical order of the names, from the birthday errors to the zip code title. Because the
 * fields are static but not final, they are not compile-time constants: every read gets the
 * current value, any code can reassign them, and they cannot be used as switch case labels.
 */
package profile.mandatory;

public final class ProfileStrings {
    /**
     * Each value here is one more than the one above it, so a new name inserted alphabetically
     * would shift all the values after it.
     */
    public static  int profile_birthday_too_old_error_description=2131952378;
    public static int profile_birthday_too_young_error_description=2131952379;
    public static int profile_country_description=2131952380;
    public static int profile_country_error_description=2131952381;
    public static int profile_country_title=2131952382;
    public static int profile_delete_account =2131952383;

    /**
     * The sequence continues unbroken across this gap, from the delete-account entries through to
     * the zip code title.
     */
    public static  int profile_delete_account_error_message=2131952384;
    public static int profile_delete_account_valid_message=2131952385;
    public static int profile_first_name_error_description=2131952386;
    public static int profile_first_name_title=2131952387;
    public static int profile_gender_error_description=2131952388;
    public static int profile_invalid_error_description=2131952389;
    public static int profile_last_name_error_description=2131952390;
    public static int profile_last_name_title=2131952391;
    public static int profile_mandatory_field_description=2131952392;
    public static int profile_mandatory_field_title=2131952393;
    public static int profile_sign_out=2131952394;
    public static int profile_update_account_valid_message=2131952395;
    public static int profile_validate_button=2131952396;
    public static int profile_zip_code_description=2131952397;
    public static int profile_zip_code_error_description=2131952398;
    public static int profile_zip_code_title=2131952399;
}
