/*
 * Holds five named integer values in non-final public static int fields, ascending in declaration
 * order.
 */
package app.theme;

public final class LayoutRes {
	public static int article_detail_fragment = 2131558433;
	public static int default_activity = 2131558451;
	public static int default_activity_with_toolbar = 2131558452;
	public static int dummy = 2131558568;
	public static int webview_with_toolbar = 2131558734;
}
