/*
 * Maps drawable names to fixed int resource ids for Android resource lookup, and IconType and
 * ImageResource copy selected ids into their constants. The fields are public, static and not
 * final, so they are not compile-time constants; each reader gets the value the field holds at the
 * moment it reads it.
 */
package app.layout2;

public final class DrawableResources {
  /**
   * IconType and ImageResource read these fields while their own classes initialize. A value
   * assigned here later does not reach enum constants that were already built.
   */
  public static int auvio_logo = 2131230841;

  public static int default_card_article_image = 2131230899;

  public static int election_background = 2131230937;

  public static int election_every_vote_counts = 2131230938;

  public static int ic_access_time = 2131230945;

  public static int ic_account_deletion = 2131230946;

  public static int ic_android = 2131230955;

  public static int ic_arrow_back = 2131230956;

  public static int ic_arrow_down = 2131230959;

  public static int ic_arrow_up = 2131230965;

  public static int ic_close = 2131231006;

  public static int ic_error = 2131231019;

  public static int ic_exclamation_circle = 2131231023;

  public static int ic_font_size = 2131231029;

  public static int ic_heart = 2131231036;

  /**
   * IconType.Home points to ic_nav_home, not to this field, and no enum shown here reads ic_home.
   */
  public static int ic_home = 2131231038;

  public static int ic_icon_multitrack_audio = 2131231040;

  public static int ic_icon_video = 2131231043;

  public static int ic_micro = 2131231071;

  public static int ic_my_choice = 2131231078;

  public static int ic_nav_home = 2131231079;

  public static int ic_nav_menu = 2131231080;

  public static int ic_nav_video = 2131231081;

  public static int ic_play_circle = 2131231101;

  public static int ic_search = 2131231119;

  public static int ic_share = 2131231132;

  public static int ic_user_off = 2131231147;

  public static int ic_user_on = 2131231148;

  public static int ic_weather = 2131231155;

  public static int icon_be_parliament = 2131231159;

  public static int icon_bx_parliament = 2131231160;

  public static int icon_ob_parliament = 2131231161;

  public static int icon_ue_parliament = 2131231162;

  public static int icon_vl_parliament = 2131231163;

  public static int icon_wa_parliament = 2131231164;

  public static int login_banner_background = 2131231172;

  public static int noresult = 2131231232;

  public static int rtbf_logo = 2131231251;

  public static int test = 2131231256;
}
