/*
 * Turns static calls on g_2 into instance methods; the stored context is passed on only by start.
 */
package app.playback;

import android.content.Context;

import java.io.IOException;
import java.util.Date;

import zi.g_2;

public class PlaybackController {
  public final Context context;
  public PlaybackController(final Context context) {
    this.context = context;
  }

  public void reset() {
    g_2.d();
  }

  /**
   * An IOException from the underlying call reaches the caller unchanged.
   */
  public void prepare() throws IOException {
    g_2.c().e();
  }

  public boolean isActive() {
    return g_2.g();
  }

  public Date getElapsedTime() throws IllegalStateException {
    return g_2.h();
  }

  public void setVolume(final float value) {
    g_2.c().k(value);
  }

  public void setPitch(final float value) {
    g_2.c().l(value);
  }

  public void start() {
    g_2.c().m(this.context);
  }

}
