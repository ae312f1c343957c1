/*
 * Holds int values for the named views as public static fields without final. They are not
 * compile-time constants, so every read fetches the current value, and reassigning one anywhere
 * changes it for all later readers. Fields are listed in name order, and their values rise along
 * with that order.
 */
package app.epg;

@SuppressWarnings({"Convert2Constant", "WeakerAccess"})
public final class ViewIds {
    // Changing a value here takes effect for any reader that runs afterwards, because nothing
    // copies these fields at compile time.
    public static int ad_title = 2131361865;
    public static int ad_view = 2131361866;
    public static int app_bar = 2131361887;
    public static int button_deeplink = 2131361954;
    public static int button_filter = 2131361956;
    public static int button_filter_all_day = 2131361957;
    public static int button_filter_evening = 2131361958;
    public static int button_filter_now = 2131361959;
    public static int button_filter_show_type_all = 2131361960;
    public static int button_filter_show_type_audio_desc = 2131361961;
    public static int button_filter_show_type_subtitles = 2131361962;
    public static int button_show_page = 2131361984;
    public static int category = 2131361999;
    public static int channel_tabs = 2131362011;
    public static int clickable_container = 2131362022;
    public static int collapsing_toolbar = 2131362031;
    public static int collapsing_toolbar_button_filter = 2131362032;
    public static int container_card_show_content = 2131362055;
    public static int container_filter_show_type = 2131362060;
    public static int container_filter_time = 2131362061;
    public static int coordinator = 2131362071;
    // dateTime is the only camel-case name, so references must use exactly this spelling.
    public static int dateTime = 2131362087;
    public static int date_tabs = 2131362089;
    public static int description = 2131362099;
    public static int display_date = 2131362138;
    public static int display_day = 2131362139;
    public static int display_live = 2131362140;
    public static int display_month = 2131362141;
    public static int display_semantic = 2131362142;
    public static int dot = 2131362144;
    public static int duration = 2131362154;
    public static int error_view = 2131362177;
    // The guideline names come in start and end pairs, listed end before start by name order.
    public static int external_end_guideline = 2131362181;
    public static int external_start_guideline = 2131362182;
    public static int fallback_logo = 2131362185;
    public static int icon = 2131362246;
    public static int illustration = 2131362253;
    public static int internal_end_guideline = 2131362295;
    public static int internal_start_guideline = 2131362296;
    public static int logo = 2131362353;
    public static int no_show_text_view = 2131362485;
    public static int progress_bar = 2131362563;
    public static int shows_recycler_view = 2131362661;
    public static int tab_filter_button = 2131362737;
    public static int tab_filter_date = 2131362738;
    public static int tag_container = 2131362745;
    public static int title = 2131362870;
    public static int toggle_group_moment = 2131362880;
    public static int toggle_group_show_type = 2131362881;
    // Last entry. Names sort by character code, and '_' sorts after capital letters, which is why
    // dateTime comes before date_tabs.
    public static int toolbar = 2131362884;
}
