/*
 * Holds ten named integer values in public static int fields that are not final, ascending in
 * declaration order, so an assignment anywhere changes what every reader sees.
 */
package app.theme;

public final class DimenRes {
	public static int half_margin_horizontal = 2131165408;
	public static int headline_4_text_size = 2131165409;
	public static int headline_5_text_size = 2131165410;
	public static int margin_fab = 2131165811;
	public static int margin_horizontal = 2131165812;
	public static int margin_vertical = 2131165815;
	public static int padding_bottom_scroll_to_top_fab = 2131166071;
	public static int password_change_content_width = 2131166073;
	public static int widget_medium_padding_vertical = 2131166104;
	public static int widget_medium_spacing_vertical = 2131166105;
}
