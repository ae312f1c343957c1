/*
 * Holds 172 int values in public static fields. The names are sorted by character code, and the
 * values rise strictly with them from 2131361807 to 2131363008.
 */
package app.di2;

/**
 * Fields are public and non-final, so any class can assign to them. The value is read from the
 * field at each use rather than copied into the using class at compile time.
 */
public final class ViewIds {
    /**
     * This is the lowest value here. The highest, zip_code_textfield, is 1201 above it at
     * 2131363008.
     */
    public static int accept_terms = 2131361807;
    public static int accept_terms_text_view = 2131361808;
    public static int ad_title = 2131361865;
    public static int ad_view = 2131361866;
    public static int app_bar = 2131361887;
    /**
     * article1 to article4 hold the consecutive values 2131361892 to 2131361895, each one more
     * than the previous.
     */
    public static int article1 = 2131361892;
    public static int article2 = 2131361893;
    public static int article3 = 2131361894;
    public static int article4 = 2131361895;
    public static int auvio_logo = 2131361905;
    public static int auvio_view = 2131361906;
    /**
     * The birth_*_textfield and birthday_*_edittext groups together fill 2131361917 to 2131361922
     * without a gap. birth_ sorts first because the underscore has a lower code than the letter d.
     */
    public static int birth_day_textfield = 2131361917;
    public static int birth_month_textfield = 2131361918;
    public static int birth_year_textfield = 2131361919;
    public static int birthday_day_edittext = 2131361920;
    public static int birthday_month_edittext = 2131361921;
    public static int birthday_year_edittext = 2131361922;
    public static int brand_logo = 2131361931;
    public static int bullet_separator = 2131361937;
    /**
     * button sorts before button_primary, and buttons_barrier follows button_secondary, because a
     * prefix comes first and the underscore sorts below s.
     */
    public static int button = 2131361938;
    public static int button_primary = 2131361970;
    public static int button_secondary = 2131361983;
    public static int buttons_barrier = 2131361990;
    public static int card_view = 2131361997;
    public static int category = 2131361999;
    public static int change_text_size = 2131362009;
    public static int channel = 2131362010;
    public static int child_radios_button = 2131362016;
    public static int clickable_container = 2131362022;
    public static int close = 2131362026;
    public static int compose_view = 2131362043;
    public static int container = 2131362054;
    public static int content = 2131362063;
    public static int coordinator = 2131362071;
    public static int country_edittext = 2131362074;
    public static int country_textfield = 2131362075;
    public static int csa_icon = 2131362077;
    public static int decoration = 2131362094;
    public static int description = 2131362099;
    public static int disclaimer = 2131362117;
    public static int display_date = 2131362138;
    public static int duration = 2131362154;
    public static int email = 2131362164;
    public static int email_edittext = 2131362165;
    public static int email_textfield = 2131362166;
    public static int entry_title = 2131362174;
    public static int error_view = 2131362177;
    public static int facebook_button = 2131362183;
    /**
     * Another day, month and year family, at 2131362186 to 2131362188. The names differ from the
     * birth_ and birthday_ ones only in prefix and suffix, so picking the wrong field still
     * compiles and yields another valid int.
     */
    public static int fields_birth_day = 2131362186;
    public static int fields_birth_month = 2131362187;
    public static int fields_birth_year = 2131362188;
    public static int fields_birthday_container = 2131362189;
    public static int first_name_edittext = 2131362197;
    public static int first_name_textfield = 2131362198;
    public static int footer_subtitle = 2131362209;
    public static int forgotten_password = 2131362211;
    public static int google_button = 2131362225;
    public static int illustration = 2131362253;
    public static int illustration_icon = 2131362254;
    public static int image = 2131362255;
    public static int item_text = 2131362301;
    public static int label_large = 2131362305;
    public static int label_small = 2131362306;
    public static int last_name_edittext = 2131362309;
    public static int last_name_textfield = 2131362310;
    public static int login_button = 2131362351;
    public static int login_card = 2131362352;
    public static int logo = 2131362353;
    public static int logos_header = 2131362354;
    /**
     * mandatory_fields and its 26 extensions fill 2131362358 to 2131362384 with no gap, 27 values
     * for 27 names.
     */
    public static int mandatory_fields = 2131362358;
    public static int mandatory_fields_asterisk_birthday = 2131362359;
    public static int mandatory_fields_asterisk_confirm_firstname = 2131362360;
    public static int mandatory_fields_asterisk_confirm_name = 2131362361;
    public static int mandatory_fields_asterisk_confirm_password = 2131362362;
    public static int mandatory_fields_asterisk_country = 2131362363;
    public static int mandatory_fields_asterisk_email = 2131362364;
    public static int mandatory_fields_asterisk_gender = 2131362365;
    public static int mandatory_fields_asterisk_password = 2131362366;
    public static int mandatory_fields_asterisk_title = 2131362367;
    public static int mandatory_fields_asterisk_zip_code = 2131362368;
    /**
     * Near-twin names carry different values: mandatory_fields_birthday is 2131362369 here, and
     * fields_birthday_container is 2131362189.
     */
    public static int mandatory_fields_birthday = 2131362369;
    public static int mandatory_fields_birthday_description = 2131362370;
    public static int mandatory_fields_birthday_error_message = 2131362371;
    public static int mandatory_fields_confirm_password = 2131362372;
    public static int mandatory_fields_country = 2131362373;
    public static int mandatory_fields_country_description = 2131362374;
    public static int mandatory_fields_email = 2131362375;
    public static int mandatory_fields_email_description = 2131362376;
    public static int mandatory_fields_firstname = 2131362377;
    public static int mandatory_fields_gender = 2131362378;
    /**
     * Spelled genre while its neighbour says gender, so references must use this exact name.
     */
    public static int mandatory_fields_genre_description = 2131362379;
    public static int mandatory_fields_name = 2131362380;
    public static int mandatory_fields_password = 2131362381;
    public static int mandatory_fields_password_description = 2131362382;
    public static int mandatory_fields_zip_code = 2131362383;
    public static int mandatory_fields_zip_code_description = 2131362384;
    /**
     * In camel case, it sorts before menu_audio because uppercase B has a lower character code
     * than the underscore. A case-insensitive sort would put it after menu_video instead.
     */
    public static int menuButton = 2131362412;
    public static int menu_audio = 2131362413;
    public static int menu_home = 2131362414;
    public static int menu_my_choice = 2131362415;
    public static int menu_vertical = 2131362416;
    public static int menu_video = 2131362417;
    public static int my_choice_content = 2131362457;
    /**
     * This mirrors the StringIds names at 2131362458 to 2131362463 instead of 2131952324 to
     * 2131952328 there, and the view group adds my_choice_logged_out_image.
     */
    public static int my_choice_logged_out_description = 2131362458;
    public static int my_choice_logged_out_image = 2131362459;
    public static int my_choice_logged_out_login_button = 2131362460;
    public static int my_choice_logged_out_subdescription = 2131362461;
    public static int my_choice_logged_out_subtitle = 2131362462;
    public static int my_choice_logged_out_title = 2131362463;
    public static int next_button = 2131362481;
    public static int no_selection_layout = 2131362484;
    public static int notifications_description = 2131362495;
    public static int notifications_next_button = 2131362496;
    public static int or = 2131362515;
    public static int or_line_end = 2131362516;
    public static int or_line_start = 2131362517;
    /**
     * Same name as StringIds.page_search, which holds 2131952368. Here the value is 2131362524.
     */
    public static int page_search = 2131362524;
    public static int panel_image = 2131362525;
    public static int panel_title = 2131362526;
    public static int password_confirmation_edittext = 2131362532;
    public static int password_confirmation_textfield = 2131362533;
    public static int password_edittext = 2131362534;
    public static int password_textfield = 2131362535;
    public static int pause_button = 2131362539;
    public static int play_button = 2131362546;
    public static int play_pause_button = 2131362547;
    public static int postal_code_edittext = 2131362551;
    public static int previous_button = 2131362557;
    public static int problem = 2131362559;
    public static int program = 2131362561;
    public static int progress = 2131362562;
    public static int progress_bar = 2131362563;
    public static int progress_indicator = 2131362566;
    /**
     * The three radio_button_* values and radio_group_gender are consecutive, 2131362571 to
     * 2131362574.
     */
    public static int radio_button_man = 2131362571;
    public static int radio_button_other = 2131362572;
    public static int radio_button_woman = 2131362573;
    public static int radio_group_gender = 2131362574;
    public static int reading_time = 2131362576;
    public static int recycler_view = 2131362578;
    public static int register_button = 2131362579;
    public static int resend_info = 2131362582;
    public static int scheduled_layout = 2131362615;
    public static int scheduled_time = 2131362616;
    public static int scroll_to_top = 2131362626;
    public static int scroll_view = 2131362627;
    public static int see_my_choice_bottom_button = 2131362640;
    public static int see_my_choice_button = 2131362641;
    public static int selection_chip_group = 2131362648;
    public static int send_button = 2131362650;
    public static int separator = 2131362651;
    public static int share = 2131362652;
    public static int show_name = 2131362659;
    public static int show_presenter_name = 2131362660;
    public static int stop_button = 2131362698;
    public static int subtitle = 2131362711;
    public static int swipe_refresh = 2131362713;
    public static int switch_to_login = 2131362727;
    public static int switch_to_register = 2131362728;
    public static int tag_chip = 2131362744;
    /**
     * At 2131362852, this sits 108 above tag_chip, the widest gap between neighbours in this
     * class.
     */
    public static int text_size_slider = 2131362852;
    public static int timeline_container = 2131362867;
    public static int timeline_top = 2131362869;
    public static int title = 2131362870;
    public static int title_cell = 2131362872;
    public static int title_group = 2131362873;
    public static int title_row = 2131362874;
    public static int title_separator = 2131362877;
    public static int toolbar = 2131362884;
    public static int toolbar_personalized = 2131362885;
    public static int user_account_settings = 2131362905;
    public static int webview = 2131362988;
    /**
     * This is the highest value in the class, 20 above webview at 2131362988.
     */
    public static int zip_code_textfield = 2131363008;
}
