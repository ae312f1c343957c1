/*
 * Holds ten named integer values in non-final public static int fields, ascending in declaration
 * order; the three article_detail_text_size values are consecutive in large, medium, small order.
 */
package app.theme;

public final class StringRes {
	public static int article_detail_text_size_large = 2131951654;
	public static int article_detail_text_size_medium = 2131951655;
	public static int article_detail_text_size_small = 2131951656;
	public static int dot = 2131951942;
	public static int generic_error = 2131952012;
	public static int login_register_date_of_birth = 2131952113;
	public static int retry = 2131952428;
	public static int scroll_to_top_button_description = 2131952452;
	public static int text_size_label = 2131952514;
	public static int toolbar_logo_description = 2131952539;
}
