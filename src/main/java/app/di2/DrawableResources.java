/*
 * Holds named int values in public static fields that can be reassigned, since none is final. The
 * values are plain integers with no behaviour attached. Related names are grouped: checkbox parts,
 * rating icons, login icons, outline icons, player circle icons and illustrations. The declaration
 * order follows increasing value.
 */
package app.di2;

public final class DrawableResources {
  /**
   * The values rise strictly from this first field down to yellow_card_decoration at the end.
   */
  public static int auvio_logo_light = 2131230842;

  public static int checkbox_selector = 2131230857;

  public static int custom_checkbox_background = 2131230898;

  public static int ic_baseline_access_time_20 = 2131230969;

  public static int ic_baseline_close_24 = 2131230974;

  /**
   * The checked and unchecked checkbox icons take adjacent values, 2131230997 and 2131230998.
   */
  public static int ic_checkbox_checked = 2131230997;

  public static int ic_checkbox_unchecked = 2131230998;

  /**
   * The four ic_csa_ values are consecutive, 2131231009 to 2131231012, in the order of their
   * numeric suffixes.
   */
  public static int ic_csa_10 = 2131231009;

  public static int ic_csa_12 = 2131231010;

  public static int ic_csa_16 = 2131231011;

  public static int ic_csa_18 = 2131231012;

  public static int ic_facebook = 2131231025;

  public static int ic_google = 2131231034;

  public static int ic_launcher_foreground = 2131231052;

  public static int ic_login_email = 2131231054;

  public static int ic_logo_splash = 2131231056;

  public static int ic_notes_24 = 2131231084;

  public static int ic_outline_graphic_eq_24 = 2131231087;

  public static int ic_outline_home_24 = 2131231088;

  public static int ic_outline_ondemand_video_24 = 2131231089;

  public static int ic_outline_share_24 = 2131231090;

  public static int ic_outline_subscriptions_24 = 2131231092;

  /**
   * The pause, play and stop circle icons also take adjacent values, 2131231115 to 2131231117.
   */
  public static int ic_round_pause_circle_20 = 2131231115;

  public static int ic_round_play_circle_20 = 2131231116;

  public static int ic_round_stop_circle_20 = 2131231117;

  public static int ic_settings_my_choices = 2131231128;

  public static int ic_text_size_24 = 2131231141;

  public static int ic_title_chevron = 2131231145;

  public static int ic_tooltip = 2131231146;

  public static int ic_user_off = 2131231147;

  public static int ic_user_on = 2131231148;

  public static int illustration_audio_video = 2131231165;

  public static int illustration_login = 2131231166;

  public static int illustration_my_choice = 2131231167;

  public static int illustration_notifications_example = 2131231169;

  public static int illustration_smartphone = 2131231170;

  public static int promo_banner_background = 2131231249;

  public static int vertical_overlay_gradient = 2131231261;

  public static int viva_for_life_background = 2131231262;

  public static int viva_for_life_logo = 2131231263;

  public static int yellow_card_decoration = 2131231271;
}
