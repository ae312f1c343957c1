/*
 * Android drawable resource ids for the music note, pause, play and stop icons used by the
 * notification.
 */
package app.player;

public final class DrawableIds {
    public static int ic_baseline_music_note_24 = 2131230976;
    public static int ic_baseline_pause_24 = 2131230978;
    public static int ic_baseline_play_arrow_24 = 2131230979;
    public static int ic_baseline_stop_24 = 2131230981;
}
