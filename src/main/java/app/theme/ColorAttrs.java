/*
 * Holds ten named integer values in public static int fields that are not final, so readers see
 * the last value assigned; the values ascend in declaration order.
 */
package app.theme;

public final class ColorAttrs {
	public static int colorBlueBackground = 2130968834;
	public static int colorDivider = 2130968840;
	public static int colorIconBackground = 2130968843;
	public static int colorIconForeground = 2130968844;
	public static int colorInfo = 2130968845;
	public static int colorLinkOnTealBackground = 2130968846;
	public static int colorLogo = 2130968847;
	public static int colorOnInfo = 2130968853;
	public static int colorTealBackground = 2130968897;
	public static int colorTimeline = 2130968902;
}
