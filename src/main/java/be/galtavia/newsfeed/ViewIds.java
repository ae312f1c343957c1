/*
 * Static, non-final aliases for view IDs, each copied from R.id when the class initialises; since
 * they are not constants, callers read the field's current value at runtime.
 */
package be.galtavia.newsfeed;

/**
 * Defines the view IDs.
 */
public final class ViewIds {
    /**
     * Each name matches an R.id entry one to one, so renaming a view ID means renaming its field
     * here too, or this class stops compiling.
     */
    public static int ad_title = R.id.ad_title;
    public static int ad_view = R.id.ad_view;
    public static int app_bar = R.id.app_bar;
    public static int article_layout = R.id.article_layout;
    public static int category = R.id.category;
    public static int clickable_container = R.id.clickable_container;
    public static int collapsing_toolbar = R.id.collapsing_toolbar;
    public static int coordinator = R.id.coordinator;
    public static int date = R.id.date;
    public static int day_of_week = R.id.day_of_week;
    public static int display_date = R.id.display_date;
    public static int error_view = R.id.error_view;
    public static int illustration = R.id.illustration;
    public static int illustration_icon = R.id.illustration_icon;
    public static int reading_time = R.id.reading_time;
    public static int recycler_view = R.id.recycler_view;
    public static int scroll_to_top = R.id.scroll_to_top;
    public static int swipe_refresh = R.id.swipe_refresh;
    public static int tab_content = R.id.tab_content;
    public static int tabs = R.id.tabs;
    public static int timeline_bottom = R.id.timeline_bottom;
    public static int timeline_imu_container = R.id.timeline_imu_container;
    public static int timeline_top = R.id.timeline_top;
    public static int title = R.id.title;
}
