/*
 * Holds int identifiers under fixed names, one public static field each. The fields are not final,
 * so none is a compile-time constant: none can serve as a switch case label, and any assignment
 * changes the value that later reads see. Values rise in the same order as the names, from
 * 2131361870 to 2131362990.
 */
package usersettings;

public final class IdResources {
    /**
     * Most inputs have an _edittext and _textfield pair in which the edittext value is one less,
     * as with 2131361870 and 2131361871 here.
     */
    public static int address_edittext = 2131361870;
    public static int address_textfield = 2131361871;
    public static int advantage_settings = 2131361874;
    public static int all_settings = 2131361879;
    public static int app_bar = 2131361887;
    /**
     * The birth fields break that pattern: the three textfields take 2131361917 to 2131361919, and
     * the next three values go to edittexts under the birthday_ prefix.
     */
    public static int birth_day_textfield = 2131361917;
    public static int birth_month_textfield = 2131361918;
    public static int birth_year_textfield = 2131361919;
    public static int birthday_day_edittext = 2131361920;
    public static int birthday_month_edittext = 2131361921;
    public static int birthday_year_edittext = 2131361922;
    public static int cancel_button = 2131361994;
    public static int change_password_button = 2131362008;
    public static int city_edittext = 2131362019;
    public static int city_textfield = 2131362020;
    public static int confirm_password_edittext = 2131362047;
    public static int confirm_password_textfield = 2131362048;
    public static int consent_settings = 2131362050;
    public static int content = 2131362063;
    public static int coordinator = 2131362071;
    public static int country_edittext = 2131362074;
    public static int country_textfield = 2131362075;
    public static int current_password_edittext = 2131362079;
    public static int current_password_textfield = 2131362080;
    public static int delete_account_button = 2131362096;
    public static int description_text = 2131362102;
    /**
     * email stands alone, apart from the email_edittext and email_textfield pair that follows it.
     */
    public static int email = 2131362164;
    public static int email_edittext = 2131362165;
    public static int email_textfield = 2131362166;
    /**
     * The fields_birthday_ entries form a separate group of four, distinct from the birth_ and
     * birthday_ fields above.
     */
    public static int fields_birthday_container = 2131362189;
    public static int fields_birthday_day = 2131362190;
    public static int fields_birthday_month = 2131362191;
    public static int fields_birthday_year = 2131362192;
    public static int first_name_edittext = 2131362197;
    public static int first_name_textfield = 2131362198;
    /**
     * The gender entries are five consecutive values, 2131362215 to 2131362219, covering the
     * group, its label and three options.
     */
    public static int gender_female = 2131362215;
    public static int gender_group = 2131362216;
    public static int gender_label = 2131362217;
    public static int gender_male = 2131362218;
    public static int gender_unspecified = 2131362219;
    public static int last_name_edittext = 2131362309;
    public static int last_name_textfield = 2131362310;
    public static int logged_in_app_settings = 2131362348;
    public static int logged_in_layout = 2131362349;
    public static int logged_out_layout = 2131362350;
    public static int login_button = 2131362351;
    public static int logos_header = 2131362354;
    public static int logout_menu_item = 2131362355;
    public static int mandatory_fields = 2131362358;
    public static int mandatory_fields_birthday_error_message = 2131362371;
    public static int min_password_char_message_text_view = 2131362422;
    public static int my_newsletters = 2131362464;
    public static int my_profile_button = 2131362465;
    /**
     * new_password, password, confirm_password and current_password each have their own pair, so
     * the password identifiers cannot stand in for one another.
     */
    public static int new_password_edittext = 2131362479;
    public static int new_password_textfield = 2131362480;
    public static int notif_appearance = 2131362489;
    public static int notif_settings = 2131362490;
    public static int password_edittext = 2131362534;
    public static int password_textfield = 2131362535;
    public static int personnalized_page = 2131362542;
    public static int phone_edittext = 2131362543;
    public static int phone_textfield = 2131362544;
    public static int postal_code_edittext = 2131362551;
    public static int postal_code_textfield = 2131362552;
    public static int profile_picture = 2131362560;
    public static int rtbf_experiences = 2131362591;
    public static int scroll_view = 2131362627;
    public static int subtitle = 2131362711;
    public static int title = 2131362870;
    public static int toolbar = 2131362884;
    public static int update_password_button = 2131362902;
    public static int update_user_profile_button = 2131362903;
    public static int warning_text = 2131362983;
    public static int welcome_text = 2131362990;
}
