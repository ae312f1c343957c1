/*
 * Holds int identifiers under fixed names as public static fields that are not final. None is a
 * compile-time constant, so none can be a switch case label, and an assignment changes what later
 * reads see. Values increase in the same order as the names, from 2131951667 to 2131952622, with
 * gaps where no field is declared.
 */
package usersettings;

public final class StringResources {
    public static int auvio = 2131951667;
    /**
     * The login_password_change_ entries run from 2131952086 to 2131952095 but skip 2131952090 and
     * 2131952091, which no field here names.
     */
    public static int login_password_change_button = 2131952086;
    public static int login_password_change_confirm = 2131952087;
    public static int login_password_change_confirm_helper = 2131952088;
    public static int login_password_change_current_password = 2131952089;
    public static int login_password_change_min_char_info = 2131952092;
    public static int login_password_change_new_password = 2131952093;
    public static int login_password_change_success_message = 2131952094;
    public static int login_password_change_title = 2131952095;
    /**
     * The validation error entries sit in two groups: two login_register_ values and, further on,
     * one login_validation_ value.
     */
    public static int login_register_validation_error_invalid_password = 2131952139;
    public static int login_register_validation_error_mismatching_passwords = 2131952140;
    public static int login_validation_error_missing_password = 2131952148;
    public static int user_settings_advantages = 2131952572;
    /**
     * The user_settings_delete_account_ entries run from 2131952578 to 2131952584 without
     * 2131952580.
     */
    public static int user_settings_delete_account_cancel_button = 2131952578;
    public static int user_settings_delete_account_delete_button = 2131952579;
    public static int user_settings_delete_account_subtitle = 2131952581;
    public static int user_settings_delete_account_title = 2131952582;
    public static int user_settings_delete_account_valid_message = 2131952583;
    public static int user_settings_delete_account_warning_text = 2131952584;
    public static int user_settings_experiences = 2131952585;
    /**
     * The user_settings_home_ entries are four consecutive values, 2131952586 to 2131952589.
     */
    public static int user_settings_home_login_button_text = 2131952586;
    public static int user_settings_home_logout_menu_entry = 2131952587;
    public static int user_settings_home_my_profile_button_text = 2131952588;
    public static int user_settings_home_welcome = 2131952589;
    public static int user_settings_logout_description = 2131952590;
    public static int user_settings_logout_welcome = 2131952591;
    public static int user_settings_my_application = 2131952592;
    public static int user_settings_my_newsletters = 2131952593;
    /**
     * The user_settings_my_profile_ entries are 23 consecutive values, from 2131952594 to
     * 2131952616.
     */
    public static int user_settings_my_profile_address = 2131952594;
    public static int user_settings_my_profile_birth_day = 2131952595;
    public static int user_settings_my_profile_birth_month = 2131952596;
    public static int user_settings_my_profile_birth_year = 2131952597;
    public static int user_settings_my_profile_city = 2131952598;
    public static int user_settings_my_profile_country = 2131952599;
    public static int user_settings_my_profile_delete_account_button_text = 2131952600;
    public static int user_settings_my_profile_email = 2131952601;
    /**
     * Gender has one label entry and three choice entries, 2131952603 to 2131952606.
     */
    public static int user_settings_my_profile_first_name = 2131952602;
    public static int user_settings_my_profile_gender = 2131952603;
    public static int user_settings_my_profile_gender_female = 2131952604;
    public static int user_settings_my_profile_gender_male = 2131952605;
    public static int user_settings_my_profile_gender_unspecified = 2131952606;
    public static int user_settings_my_profile_last_name = 2131952607;
    public static int user_settings_my_profile_mandatory_field = 2131952608;
    public static int user_settings_my_profile_password = 2131952609;
    public static int user_settings_my_profile_phone = 2131952610;
    public static int user_settings_my_profile_picture_content_description = 2131952611;
    public static int user_settings_my_profile_subtitle = 2131952612;
    public static int user_settings_my_profile_title = 2131952613;
    public static int user_settings_my_profile_update_password_button_text = 2131952614;
    public static int user_settings_my_profile_update_user_profile_button_text = 2131952615;
    /**
     * This entry is named zip_code, while the matching identifiers in IdResources use postal_code.
     */
    public static int user_settings_my_profile_zip_code = 2131952616;
    public static int user_settings_personnalized_page = 2131952617;
    /**
     * The user_settings_settings_ entries are five consecutive values, 2131952618 to 2131952622,
     * ending with the title.
     */
    public static int user_settings_settings_all = 2131952618;
    public static int user_settings_settings_appearance = 2131952619;
    public static int user_settings_settings_consent = 2131952620;
    public static int user_settings_settings_notification = 2131952621;
    public static int user_settings_settings_title = 2131952622;
}
