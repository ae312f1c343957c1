/*
 * Maps 85 names to int values through public static fields, declared in alphabetical order of
 * name.
 */
package app.di2;

/**
 * No two fields here share a value. Values rise with declaration order except at
 * widget_component_empty_election, so neither order nor position tells a field's value. As the
 * fields are not final, javac does not inline them into using classes, and each use reads the
 * field at run time.
 */
public final class LayoutIds {
    /**
     * This is the smallest value in the class, 2131558430. The largest is
     * widget_component_empty_election at 2131558774, a span of 344.
     */
    public static int archive_fragment = 2131558430;
    public static int archive_header_item = 2131558431;
    public static int article_detail_activity = 2131558432;
    /**
     * This skips 2131558433, since the previous field holds 2131558432 and this one 2131558434, so
     * values are not always consecutive.
     */
    public static int article_detail_text_size_dialog = 2131558434;
    public static int audio_player_activity = 2131558435;
    public static int audio_player_fragment = 2131558436;
    public static int big_banner_article = 2131558437;
    public static int channel_list_footer = 2131558440;
    public static int channel_list_fragment = 2131558441;
    public static int channel_list_header = 2131558442;
    public static int child_radio_item = 2131558443;
    public static int child_radios_list_fragment = 2131558444;
    /**
     * Values jump here from 2131558444 to 2131558586, a gap of 142, the widest between neighbours
     * in this class.
     */
    public static int faq_fragment = 2131558586;
    public static int login_disclaimer_fragment = 2131558592;
    public static int login_fragment = 2131558593;
    public static int login_home_content = 2131558594;
    public static int login_login_content = 2131558595;
    public static int login_password_reset_content = 2131558598;
    public static int login_password_reset_success_content = 2131558599;
    public static int login_register_content = 2131558600;
    public static int login_register_success_content = 2131558601;
    public static int login_teaser_panel = 2131558602;
    public static int mini_audio_player_widget = 2131558622;
    public static int my_choice_configuration_fragment = 2131558655;
    public static int my_choice_fragment = 2131558656;
    public static int my_choice_header_item = 2131558657;
    public static int my_choice_home_fragment = 2131558658;
    public static int my_choice_logged_out_fragment = 2131558659;
    public static int my_choice_selection_item = 2131558660;
    public static int my_choice_thematic_item = 2131558661;
    public static int navigation_fragment = 2131558662;
    public static int news_feed_day_end_item = 2131558667;
    public static int news_feed_day_start_item = 2131558668;
    public static int onboarding_fragment = 2131558689;
    public static int onboarding_home_content = 2131558690;
    public static int onboarding_intro_content = 2131558691;
    public static int onboarding_login_content = 2131558692;
    public static int onboarding_notifications_content = 2131558693;
    public static int page_fragment = 2131558695;
    public static int radio_list_activity = 2131558715;
    public static int radio_list_footer_item = 2131558716;
    public static int radio_list_fragment = 2131558717;
    public static int radio_list_header_item = 2131558718;
    public static int radio_list_item = 2131558719;
    public static int thematic_list_fragment = 2131558729;
    public static int thematic_list_header_item = 2131558730;
    /**
     * The widget_component_* entries run from 2131558735 to 2131558771 in steps of one, except for
     * the skip at 2131558760 and the out-of-step empty_election entry.
     */
    public static int widget_component_auvio_media_item = 2131558735;
    public static int widget_component_auvio_title = 2131558736;
    public static int widget_component_big_banner_article = 2131558737;
    public static int widget_component_button = 2131558738;
    public static int widget_component_duo_article_item = 2131558739;
    public static int widget_component_election = 2131558740;
    /**
     * Its value 2131558774 is higher than the next field's 2131558741 and than every other value
     * here. Its name still keeps its alphabetical place after widget_component_election, because l
     * sorts before m.
     */
    public static int widget_component_empty_election = 2131558774;
    public static int widget_component_flat_column_article = 2131558741;
    public static int widget_component_flat_column_article_big = 2131558742;
    public static int widget_component_flat_five_first_articles = 2131558743;
    public static int widget_component_flat_row_article = 2131558744;
    public static int widget_component_four_articles_and_ad = 2131558745;
    public static int widget_component_horizontal_article_item = 2131558746;
    public static int widget_component_horizontal_podcast_item = 2131558747;
    public static int widget_component_hot_topic_header = 2131558748;
    public static int widget_component_hot_topic_item = 2131558749;
    public static int widget_component_leader_board = 2131558750;
    public static int widget_component_list_horizontal = 2131558751;
    public static int widget_component_live_election = 2131558752;
    public static int widget_component_login_banner = 2131558753;
    public static int widget_component_navigation_horizontal_image_header = 2131558754;
    public static int widget_component_navigation_horizontal_menu_entry = 2131558755;
    public static int widget_component_navigation_horizontal_text_header = 2131558756;
    public static int widget_component_navigation_vertical_collapsed = 2131558757;
    public static int widget_component_navigation_vertical_expanded = 2131558758;
    public static int widget_component_navigation_vertical_menu_entry = 2131558759;
    /**
     * This follows 2131558759 with 2131558761, and no field here holds 2131558760.
     */
    public static int widget_component_news_feed_view_all_button = 2131558761;
    public static int widget_component_newsletter = 2131558762;
    public static int widget_component_promo_banner = 2131558763;
    public static int widget_component_radio_item = 2131558764;
    public static int widget_component_search_city = 2131558765;
    public static int widget_component_single_imu = 2131558766;
    public static int widget_component_title = 2131558767;
    public static int widget_component_tv_live_item = 2131558768;
    public static int widget_component_vertical_article_item = 2131558769;
    public static int widget_component_weather = 2131558770;
    public static int widget_component_white_label_item = 2131558771;
    /**
     * This and the next field lack the component segment, yet they sit last because widget_s and
     * widget_t sort after widget_c.
     */
    public static int widget_single_headline_article = 2131558772;
    public static int widget_two_actions_banner = 2131558773;
}
