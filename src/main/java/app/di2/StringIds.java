/*
 * Holds 175 int values in public static fields, named in alphabetical order, with values strictly
 * rising in that same order from 2131951648 to 2131952627, a span of 979.
 */
package app.di2;

/**
 * Several names here also occur in ViewIds or MenuIds with other values. For example, page_search
 * is 2131952368 here and 2131362524 in ViewIds. Only the class qualifier tells them apart, so with
 * on-demand static imports of both classes an unqualified use of such a name is ambiguous and does
 * not compile.
 */
public final class StringIds {
    /**
     * This is the lowest value in the class, and the next field, archive_title, skips 2131951649.
     */
    public static int app_name = 2131951648;
    public static int archive_title = 2131951650;
    public static int article_detail_change_text_size = 2131951651;
    public static int article_detail_error_loading = 2131951652;
    public static int article_detail_share = 2131951653;
    /**
     * Values jump here from 2131951653 to 2131951693, a gap of 40.
     */
    public static int channel_list_description = 2131951693;
    public static int channel_list_header_item_text = 2131951694;
    public static int channel_list_title = 2131951695;
    public static int child_radios_button_text = 2131951699;
    public static int child_radios_title = 2131951700;
    /**
     * This is an int like its neighbours, not text. It sits at 2131951704, and the next field is
     * 59 higher at 2131951763.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951704;
    public static int default_web_client_id = 2131951763;
    /**
     * empty_page at 2131951961 sits 198 above the previous field, the widest gap between
     * neighbours in this class.
     */
    public static int empty_page = 2131951961;
    public static int follow_us_facebook = 2131952002;
    public static int follow_us_linkedin = 2131952003;
    public static int follow_us_twitter = 2131952004;
    /**
     * Camel case mixed into a snake-case list. It sorts after follow_us_twitter because g follows
     * f, and it must be written with this exact casing because Java names are case-sensitive.
     */
    public static int gcm_defaultSenderId = 2131952005;
    public static int google_api_key = 2131952014;
    public static int google_app_id = 2131952015;
    public static int google_crash_reporting_api_key = 2131952017;
    public static int google_storage_bucket = 2131952018;
    /**
     * The five home_navigation_* values are consecutive, 2131952021 to 2131952025, and the nine
     * home_tab_* values carry straight on to 2131952034.
     */
    public static int home_navigation_audio = 2131952021;
    public static int home_navigation_home = 2131952022;
    public static int home_navigation_menu = 2131952023;
    public static int home_navigation_my_choice = 2131952024;
    public static int home_navigation_video = 2131952025;
    public static int home_tab_culture = 2131952026;
    public static int home_tab_environment = 2131952027;
    public static int home_tab_home = 2131952028;
    public static int home_tab_info = 2131952029;
    public static int home_tab_local_news = 2131952030;
    public static int home_tab_practical_life = 2131952031;
    public static int home_tab_science = 2131952032;
    public static int home_tab_sport = 2131952033;
    public static int home_tab_well_being = 2131952034;
    public static int hot_topics_widget_default_title = 2131952035;
    /**
     * The name mentions an aspect ratio, but the field is an int like every other here.
     */
    public static int leader_board_aspect_ratio = 2131952061;
    public static int listen_to = 2131952062;
    public static int live_radios = 2131952063;
    /**
     * The login_* fields span 2131952067 to 2131952145, a range of 78. There are holes such as
     * 2131952086 to 2131952095, ten numbers unused between login_password and
     * login_password_reset_description.
     */
    public static int login_button_text = 2131952067;
    public static int login_close = 2131952068;
    public static int login_disclaimer = 2131952069;
    public static int login_email = 2131952070;
    public static int login_error_social = 2131952074;
    public static int login_forgotten_password = 2131952075;
    public static int login_home_facebook_button_text = 2131952076;
    public static int login_home_google_button_text = 2131952077;
    public static int login_home_login_button_text = 2131952078;
    public static int login_home_or = 2131952079;
    public static int login_home_register_button_text = 2131952080;
    public static int login_home_subtitle = 2131952081;
    public static int login_home_title = 2131952082;
    public static int login_panel_subtitle = 2131952083;
    public static int login_panel_title = 2131952084;
    public static int login_password = 2131952085;
    public static int login_password_reset_description = 2131952096;
    public static int login_password_reset_resend_button_text = 2131952097;
    public static int login_password_reset_send_button_text = 2131952099;
    public static int login_password_reset_success_description = 2131952100;
    public static int login_password_reset_success_email = 2131952101;
    public static int login_password_reset_success_title = 2131952102;
    public static int login_password_reset_title = 2131952103;
    public static int login_problem = 2131952104;
    /**
     * The login_register_* run has holes: 2131952113, 2131952116, 2131952122, 2131952123 and
     * 2131952127 are held by no field here.
     */
    public static int login_register_accept_terms = 2131952105;
    public static int login_register_birthday = 2131952106;
    public static int login_register_birthday_day = 2131952107;
    public static int login_register_birthday_description = 2131952108;
    public static int login_register_birthday_month = 2131952109;
    public static int login_register_birthday_year = 2131952110;
    public static int login_register_button_text = 2131952111;
    public static int login_register_country = 2131952112;
    public static int login_register_email = 2131952114;
    public static int login_register_email_description = 2131952115;
    public static int login_register_gender = 2131952117;
    public static int login_register_gender_description = 2131952118;
    public static int login_register_gender_man = 2131952119;
    public static int login_register_gender_other = 2131952120;
    public static int login_register_gender_woman = 2131952121;
    public static int login_register_password = 2131952124;
    public static int login_register_password_confirmation = 2131952125;
    public static int login_register_password_description = 2131952126;
    public static int login_register_postal_code_description = 2131952128;
    public static int login_register_read_services_contract = 2131952129;
    public static int login_register_resend_email_success = 2131952130;
    public static int login_register_subtitle = 2131952131;
    public static int login_register_success_description = 2131952132;
    public static int login_register_success_email = 2131952133;
    public static int login_register_success_resend_button_text = 2131952134;
    public static int login_register_success_resend_info = 2131952135;
    public static int login_register_success_title = 2131952136;
    public static int login_register_switch_to_login = 2131952137;
    public static int login_register_title = 2131952138;
    public static int login_subtitle = 2131952143;
    public static int login_switch_to_register = 2131952144;
    public static int login_title = 2131952145;
    /**
     * The menu_* values start exactly 100 above login_title, at 2131952245. Four numbers,
     * 2131952248 to 2131952251, go unused between menu_contact_us_title and menu_epg_title.
     */
    public static int menu_alert_us_title = 2131952245;
    public static int menu_cgu_label = 2131952246;
    public static int menu_contact_us_title = 2131952247;
    public static int menu_epg_title = 2131952252;
    public static int menu_evaluate_title = 2131952253;
    public static int menu_follow_us_title = 2131952254;
    public static int menu_news_feed_title = 2131952255;
    public static int menu_radio_list_title = 2131952256;
    public static int menu_shows_title = 2131952257;
    public static int menu_version_label = 2131952258;
    public static int menu_version_text = 2131952259;
    public static int menu_weather_title = 2131952260;
    /**
     * The my_choice_logged_out_* names repeat in ViewIds with different values. For example,
     * my_choice_logged_out_title is 2131952328 here and 2131362463 there.
     */
    public static int my_choice_logged_out_description = 2131952324;
    public static int my_choice_logged_out_login_button = 2131952325;
    public static int my_choice_logged_out_subdescription = 2131952326;
    public static int my_choice_logged_out_subtitle = 2131952327;
    public static int my_choice_logged_out_title = 2131952328;
    public static int my_choice_settings_button = 2131952329;
    public static int my_choice_subtitle = 2131952330;
    public static int my_choice_title = 2131952331;
    public static int navigate_home = 2131952332;
    public static int navigate_user_settings = 2131952333;
    public static int navigation_not_found = 2131952335;
    public static int newsletter_widget_subscribe_button = 2131952337;
    public static int newsletter_widget_view_button = 2131952338;
    /**
     * The 18 onboarding_* fields hold the unbroken run 2131952346 to 2131952363, one value per
     * name.
     */
    public static int onboarding_home_description = 2131952346;
    public static int onboarding_home_title = 2131952347;
    public static int onboarding_intro_description = 2131952348;
    public static int onboarding_intro_title = 2131952349;
    public static int onboarding_login_connect_now = 2131952350;
    public static int onboarding_login_description = 2131952351;
    public static int onboarding_login_not_subscribed = 2131952352;
    public static int onboarding_login_title = 2131952353;
    public static int onboarding_navigation_close = 2131952354;
    public static int onboarding_navigation_next = 2131952355;
    public static int onboarding_navigation_previous = 2131952356;
    public static int onboarding_navigation_start = 2131952357;
    public static int onboarding_notifications_description = 2131952358;
    public static int onboarding_notifications_dialog_accept = 2131952359;
    public static int onboarding_notifications_dialog_decline = 2131952360;
    public static int onboarding_notifications_dialog_message = 2131952361;
    public static int onboarding_notifications_dialog_title = 2131952362;
    public static int onboarding_notifications_title = 2131952363;
    /**
     * Another name shared with ViewIds. Code that means the view field but writes StringIds still
     * compiles and gets 2131952368.
     */
    public static int page_search = 2131952368;
    public static int playing = 2131952376;
    public static int project_id = 2131952400;
    public static int radio_list_auvio_footer_button_text = 2131952401;
    public static int radio_list_auvio_footer_title = 2131952402;
    public static int recommended_articles_widget_button = 2131952411;
    public static int recommended_articles_widget_title = 2131952412;
    /**
     * The settings_my_choice_* fields fill the unbroken run 2131952469 to 2131952480, twelve
     * values for twelve names.
     */
    public static int settings_my_choice_add_success = 2131952469;
    public static int settings_my_choice_channel_title = 2131952470;
    public static int settings_my_choice_description = 2131952471;
    public static int settings_my_choice_error_thematic = 2131952472;
    public static int settings_my_choice_remove_success = 2131952473;
    public static int settings_my_choice_see_result_button = 2131952474;
    public static int settings_my_choice_selection_empty = 2131952475;
    public static int settings_my_choice_selection_title = 2131952476;
    public static int settings_my_choice_show_title = 2131952477;
    public static int settings_my_choice_subtitle = 2131952478;
    public static int settings_my_choice_thematic_title = 2131952479;
    public static int settings_my_choice_title = 2131952480;
    /**
     * show_all and the three show_all_* fields are consecutive, 2131952494 to 2131952497. show_all
     * sorts first because a name that is a prefix of others comes before its extensions.
     */
    public static int show_all = 2131952494;
    public static int show_all_partners = 2131952495;
    public static int show_all_podcasts = 2131952496;
    public static int show_all_radios = 2131952497;
    public static int sub_menu_title_less = 2131952506;
    public static int sub_menu_title_more = 2131952507;
    public static int terms_and_conditions = 2131952513;
    public static int thematic_list_description = 2131952515;
    public static int thematic_list_title = 2131952516;
    public static int tv_live_ended = 2131952542;
    public static int tv_live_show_all_text = 2131952543;
    public static int tv_live_widget_title = 2131952544;
    public static int user_account_settings_title = 2131952569;
    public static int user_off_content_description = 2131952570;
    public static int user_on_content_description = 2131952571;
    /**
     * Here and in the next two fields are the highest values in the class, 2131952625 to
     * 2131952627.
     */
    public static int viva_for_life_button_challenge = 2131952625;
    public static int viva_for_life_button_donation = 2131952626;
    public static int viva_for_life_content_description = 2131952627;
}
