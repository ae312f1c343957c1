/*
 * Maps six names to int values in static fields that are not final, so none can be a switch label.
 */
package usersettings;

public final class LayoutResources {
    public static int login_logos_header = 2131558596;
    public static int login_password_change_content = 2131558597;
    public static int password_change_fragment = 2131558697;
    public static int user_delete_fragment = 2131558731;
    public static int user_settings_home_fragment = 2131558732;
    public static int user_settings_my_profile_fragment = 2131558733;
}
