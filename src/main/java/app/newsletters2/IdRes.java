/*
 * Groups integer view id values, one per field, so code can refer to them by name. The fields are
 * plain static ints, not compile-time constants, so readers see their values at run time instead
 * of having them inlined.
 */
package app.newsletters2;

public final class IdRes {
    public static int app_bar = 2131361887;
    public static int appearance_description = 2131361888;
    public static int card_view = 2131361997;
    public static int coordinator = 2131362071;
    public static int description_newsletters = 2131362101;
    public static int error_view = 2131362177;
    public static int link_newsletters = 2131362332;
    public static int progress_bar = 2131362563;
    public static int recycler_view = 2131362578;
    public static int switch_newsletters = 2131362725;
    public static int toolbar = 2131362884;
}
