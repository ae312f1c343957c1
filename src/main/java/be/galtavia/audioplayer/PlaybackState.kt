/*
 * Models what the controller reports. Idle means nothing matching is loaded; otherwise an Active
 * state carries the item, as either Playing or Paused with a duration and a buffering flag.
 */
package be.galtavia.audioplayer

import app.player.MediaItem

/**
 * Object representing the current playing status and time
 */
sealed interface PlaybackState {
    object Idle : PlaybackState

    sealed interface Active : PlaybackState {
        val descriptor: MediaItem
    }

    data class Playing constructor(
        override val descriptor: MediaItem,
        val duration: Long,
        val isBuffering: Boolean,
    ) : Active

    data class Paused constructor(
        override val descriptor: MediaItem,
        val duration: Long,
        val isBuffering: Boolean,
    ) : Active
}
