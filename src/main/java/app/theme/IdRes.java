/*
 * Holds five named integer values in non-final public static int fields, ascending in declaration
 * order.
 */
package app.theme;

public final class IdRes {
	public static int app_bar = 2131361887;
	public static int content = 2131362063;
	public static int coordinator = 2131362071;
	public static int toolbar = 2131362884;
	public static int webview = 2131362988;
}
