package app.ui.recyclerview;

/**
 * Dimension resource IDs used for fast scrolling and item touch handling.
 */
public final class DimenIds {
    /**
     * Each field holds a dimension resource ID, so resolve it through Resources before using it as
     * a size.
     */
    public static int fastscroll_default_thickness = 2131165405;
    public static int fastscroll_margin = 2131165406;
    public static int fastscroll_minimum_range = 2131165407;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165424;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165425;
    public static int item_touch_helper_swipe_escape_velocity = 2131165426;
}
