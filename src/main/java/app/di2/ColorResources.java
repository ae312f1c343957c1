/*
 * Holds named int values in public static fields, which are not final and so can be reassigned
 * while the app runs.
 */
package app.di2;

public final class ColorResources {
  public static int audio_player_button_tint = 2131099677;

  public static int epg_foreground_gradient_end = 2131099852;

  public static int epg_foreground_gradient_start = 2131099853;

  public static int icon_background_color = 2131099864;

  public static int news_feed_filter_background = 2131100524;
}
