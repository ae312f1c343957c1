/*
 * View ID constants held as public static non-final ints, so any code can reassign them;
 * SettingsSection reads the two section title IDs.
 */
package settings.ui;

public final class IdRes {

    public static int app_bar = 2131361887;

    public static int appearance_description = 2131361888;

    public static int appearance_title = 2131361889;

    public static int appearance_toggle_group = 2131361890;

    public static int auto_button = 2131361903;

    public static int content_notifications = 2131362065;

    public static int content_overall = 2131362066;

    public static int cookie_button = 2131362069;

    public static int cookie_title = 2131362070;

    public static int coordinator = 2131362071;

    public static int dark_button = 2131362085;

    public static int light_button = 2131362328;

    public static int notification_advanced_settings_layout = 2131362491;

    public static int scroll_view = 2131362627;

    public static int switch_all = 2131362715;

    public static int switch_layout = 2131362724;

    public static int system_settings_button = 2131362734;

    /**
     * SettingsSection.APPEARANCE_SECTION uses this as its viewId.
     */
    public static int title_section_appearance = 2131362875;

    /**
     * SettingsSection.NOTIFICATION_SECTION uses this as its viewId.
     */
    public static int title_section_notifications = 2131362876;

    public static int toolbar = 2131362884;
}
