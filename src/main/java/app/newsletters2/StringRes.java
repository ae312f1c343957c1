/*
 * Holds integer string resource ids for a settings section: a title, a description, subscribe and
 * unsubscribe messages, a subscription error and a see-newsletters text.
 */
package app.newsletters2;

public final class StringRes {
    public static int settings_my_newsletters_description = 2131952481;
    public static int settings_my_newsletters_error_subscription = 2131952482;
    public static int settings_my_newsletters_message_subscribe = 2131952483;
    public static int settings_my_newsletters_message_unsubscribe = 2131952484;
    public static int settings_my_newsletters_see_newsletters = 2131952485;
    public static int settings_my_newsletters_title = 2131952486;
}
