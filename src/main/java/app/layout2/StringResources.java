/*
 * Lists string resource ids by name as public static int fields for Android string lookup, and
 * StringKey copies a subset of them when its enum initializes. The fields are not final, so they
 * are not compile-time constants; they are read at each access rather than inlined into callers.
 */
package app.layout2;

public final class StringResources {
  /**
   * The birth_date_, country_, gender_, first_name_, last_name_ and zip_code_ ids have no
   * StringKey constant, so callers read them through these fields.
   */
  public static int birth_date_day = 2131951669;

  public static int birth_date_description = 2131951670;

  public static int birth_date_month = 2131951671;

  public static int birth_date_title = 2131951672;

  public static int birth_date_year = 2131951673;

  public static int bottom_bar_home = 2131951674;

  public static int bottom_bar_neewsfeed = 2131951675;

  public static int bottom_bar_podcast = 2131951676;

  public static int bottom_bar_radio = 2131951677;

  public static int bottom_bar_video = 2131951678;

  public static int content_description_back_button_top_bars = 2131951747;

  public static int content_description_scroll_top_buttons = 2131951748;

  public static int content_description_search_top_bars = 2131951749;

  public static int content_description_share_top_bars = 2131951750;

  public static int content_description_text_size_top_bars = 2131951751;

  public static int content_description_user_login_top_bars = 2131951752;

  public static int content_description_user_logout_top_bars = 2131951753;

  public static int country_description = 2131951757;

  public static int country_error_description = 2131951758;

  public static int country_title = 2131951759;

  public static int feature_search_load_more = 2131951988;

  public static int first_name_title = 2131952001;

  public static int gender_description = 2131952007;

  public static int gender_man = 2131952008;

  public static int gender_other = 2131952009;

  public static int gender_title = 2131952010;

  public static int gender_woman = 2131952011;

  public static int last_name_title = 2131952060;

  /**
   * StringKey maps all four menu_drawer_ ids, to FooterDrawerCGUText, FooterDrawerVersionText,
   * PlaceholderMenuSearchTextField and SocialDrawerListText.
   */
  public static int menu_drawer_footer_cgu = 2131952248;

  public static int menu_drawer_footer_version = 2131952249;

  public static int menu_drawer_search_placeholder = 2131952250;

  public static int menu_drawer_social_placeholder = 2131952251;

  public static int widget_election_btn = 2131952768;

  public static int widget_election_error = 2131952630;

  public static int widget_election_last_update = 2131952631;

  public static int widget_election_result_counting = 2131952632;

  public static int widget_election_result_title = 2131952633;

  public static int widget_election_see_more = 2131952634;

  public static int widget_election_see_more_live_result = 2131952635;

  /**
   * All four widget_search_ ids have StringKey constants, but of the seven widget_election_ ids
   * only widget_election_result_title does.
   */
  public static int widget_search_no_result = 2131952636;

  public static int widget_search_placeholder_text = 2131952637;

  public static int widget_search_text = 2131952638;

  public static int widget_search_title = 2131952639;

  public static int zip_code_description = 2131952656;

  public static int zip_code_error_description = 2131952657;

  public static int zip_code_title = 2131952658;
}
