/*
 * Holds thirty-one named integer values in public static int fields that are not final, so an
 * assignment anywhere changes what every reader sees. Names are in alphabetical order and the
 * values ascend with them.
 */
package app.theme;

public final class DrawableRes {
	public static int auvio_logo = 2131230841;
	/**
	 * The three card_filter_background values are consecutive, so the plain, deselected and
	 * selected variants sit next to each other.
	 */
	public static int card_filter_background = 2131230854;
	public static int card_filter_background_deselected = 2131230855;
	public static int card_filter_background_selected = 2131230856;
	public static int divider_horizontal = 2131230934;
	public static int divider_vertical = 2131230935;
	public static int ic_baseline_access_time_12 = 2131230968;
	public static int ic_baseline_arrow_back_24 = 2131230970;
	public static int ic_baseline_check_16 = 2131230971;
	public static int ic_baseline_check_circle_18 = 2131230972;
	public static int ic_baseline_close_16 = 2131230973;
	public static int ic_baseline_mail_outline_24 = 2131230975;
	public static int ic_baseline_play_circle_outline_12 = 2131230980;
	public static int ic_bullet_separator = 2131230983;
	/**
	 * The four chevron values are consecutive: down then up, each with a 24 and a 36 suffix.
	 */
	public static int ic_chevron_down_24 = 2131230999;
	public static int ic_chevron_down_36 = 2131231000;
	public static int ic_chevron_up_24 = 2131231001;
	public static int ic_chevron_up_36 = 2131231002;
	public static int ic_icon_background_round = 2131231039;
	public static int ic_logo_rtbf_primary = 2131231055;
	public static int ic_menu = 2131231066;
	public static int ic_message_info = 2131231068;
	public static int ic_outline_subscriptions_18 = 2131231091;
	public static int ic_round_arrow_forward_24 = 2131231114;
	public static int ic_settings_all_18 = 2131231126;
	public static int image_placeholder = 2131231171;
	public static int oval = 2131231246;
	public static int partnership_background = 2131231247;
	public static int switch_thumb_icon = 2131231254;
	public static int switch_track_decoration = 2131231255;
	public static int text_size_button_background = 2131231258;
}
