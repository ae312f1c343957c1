package app.ui2

import app.theme.ThemeOverlay

/**
 * Defaults treat playback as live and seekable with no current item. Callers of currentItem must
 * handle null.
 */
interface PlaybackState {
  val isLive: Boolean get() = true

  val currentItem: ThemeOverlay? get() = null

  fun canSeek(): Boolean = true
}
