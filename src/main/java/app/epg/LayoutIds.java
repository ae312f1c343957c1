/*
 * Holds int values for the named layouts as public static fields. The fields are not final, so
 * they are not compile-time constants: readers fetch them at run time, and any code can reassign
 * them. The class suppresses the inspection that would turn them into constants.
 */
package app.epg;

@SuppressWarnings({"Convert2Constant", "WeakerAccess"})
public final class LayoutIds {
    // Values here rise by exactly one per field in declaration order.
    public static int epg_dialog_fragment_show_detail = 2131558569;
    public static int epg_filter_bottom_sheet_fragment = 2131558570;
    public static int epg_filter_button = 2131558571;
    public static int epg_filter_show_type = 2131558572;
    public static int epg_filter_time = 2131558573;
    public static int epg_fragment = 2131558574;
    public static int epg_item_ad_imu = 2131558575;
    public static int epg_item_ad_leaderboard = 2131558576;
    public static int epg_item_shows = 2131558577;
    public static int epg_shows_item_loader = 2131558578;
    public static int epg_shows_item_tag = 2131558579;
    public static int epg_tab_filter_date = 2131558580;
    public static int epg_tab_filter_date_item = 2131558581;
    public static int epg_tab_item = 2131558582;
    public static int epg_tab_item_text = 2131558583;
}
