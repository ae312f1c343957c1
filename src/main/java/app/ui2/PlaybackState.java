package app.ui2;

import androidx.annotation.Nullable;

import app.theme.ThemeOverlay;

public interface PlaybackState {
  boolean isLive();

  @Nullable ThemeOverlay getCurrentItem();

  boolean canSeek();

  /**
   * Defaults treat playback as live and seekable with no current item.
   */
  final class Defaults {
    @SuppressWarnings("unused")
    public static boolean isLive(PlaybackState thiz) {
      return true;
    }

    @Nullable
    @SuppressWarnings("unused")
    public static ThemeOverlay getCurrentItem(PlaybackState thiz) {
      // Callers of getCurrentItem must handle null.
      return null;
    }

    @SuppressWarnings("unused")
    public static boolean canSeek(PlaybackState thiz) {
      return true;
    }
  }
}
