/*
 * String resource ID constants for the settings screens, held as public static non-final ints so
 * any code can reassign them.
 */
package settings.ui;

public final class StringRes {

    public static int modify = 2131952261;

    public static int settings_cookie_button = 2131952463;

    public static int settings_cookie_title = 2131952464;

    public static int settings_election_notifications_button = 2131952465;

    public static int settings_enable_all_notifications_description = 2131952466;

    public static int settings_enable_all_notifications_label = 2131952467;

    public static int settings_enable_election_notifications_label = 2131952468;

    public static int settings_notification_advance_settings = 2131952487;

    public static int settings_notification_description = 2131952488;

    public static int settings_notification_system_settings = 2131952489;

    public static int settings_notification_title = 2131952490;

    public static int settings_text_size_description = 2131952491;

    public static int settings_title = 2131952492;

    public static int settings_title_overall = 2131952493;

    public static int system_notification_warning = 2131952510;

    public static int user_settings_dark_mode_auto = 2131952573;

    public static int user_settings_dark_mode_dark = 2131952574;

    public static int user_settings_dark_mode_description = 2131952575;

    public static int user_settings_dark_mode_light = 2131952576;

    public static int user_settings_dark_mode_title = 2131952577;
}
