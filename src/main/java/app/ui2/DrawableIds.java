/*
 * Holds drawable resource ids as static int fields annotated @DrawableRes, so lint can flag them
 * when passed where another resource type is expected. The fields are not final, so each value is
 * read at use.
 */
package app.ui2;

import androidx.annotation.DrawableRes;

public final class DrawableIds {
  @DrawableRes
  public static int ic_calendar = 2131230984;

  @DrawableRes
  public static int ic_icon_multitrack_audio_16 = 2131231041;

  @DrawableRes
  public static int ic_icon_multitrack_audio_24 = 2131231042;

  @DrawableRes
  public static int ic_icon_video_white_16 = 2131231044;

  @DrawableRes
  public static int ic_icon_video_white_24 = 2131231045;

  @DrawableRes
  public static int illustration_network_error = 2131231168;
}
