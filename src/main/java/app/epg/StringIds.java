/*
 * Holds int values for the named strings as public static mutable fields, so reads happen at run
 * time and assignments elsewhere change what every later reader sees.
 */
package app.epg;

@SuppressWarnings({"Convert2Constant", "WeakerAccess"})
public final class StringIds {
    public static int ad_description = 2131951644;
    public static int date_time = 2131951760;
    public static int duration = 2131951944;
    // From filter_all_day through filter_title_show_type the values are consecutive, one higher
    // per field; outside that run they rise with gaps.
    public static int filter_all_day = 2131951989;
    public static int filter_button = 2131951990;
    public static int filter_channel_type_radio = 2131951991;
    public static int filter_channel_type_tv = 2131951992;
    public static int filter_empty = 2131951993;
    public static int filter_evening = 2131951994;
    public static int filter_now = 2131951995;
    public static int filter_now_other_day = 2131951996;
    public static int filter_show_type_all = 2131951997;
    public static int filter_show_type_audio_desc = 2131951998;
    public static int filter_show_type_subtitle = 2131951999;
    public static int filter_title_show_type = 2131952000;
    public static int image_illustration_content_description = 2131952040;
    public static int is_live = 2131952043;
    public static int show_details = 2131952498;
    // Last field; across the class, values rise in the same order as the names.
    public static int watch_on_auvio = 2131952629;
}
