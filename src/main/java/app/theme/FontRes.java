/*
 * Holds seven named integer values in public static int fields that are not final, each one above
 * the previous in declaration order.
 */
package app.theme;

public final class FontRes {
	public static int montserrat = 2131296256;
	public static int montserrat_bold = 2131296257;
	public static int montserrat_bolder = 2131296258;
	public static int montserrat_extrabold = 2131296259;
	public static int montserrat_medium = 2131296260;
	public static int montserrat_medium_italic = 2131296261;
	public static int montserrat_semibold = 2131296262;
}
