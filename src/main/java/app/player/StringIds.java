/*
 * Android string resource ids for the player's action labels, loading text and notification
 * channel name.
 */
package app.player;

public final class StringIds {
    public static int audio_action_pause = 2131951662;
    public static int audio_action_play = 2131951663;
    public static int audio_action_stop = 2131951664;
    public static int audio_loading = 2131951665;
    public static int audio_notification_channel_name = 2131951666;
}
