package be.galtavia.audioplayer

import app.player.MediaItem

/**
 * Position and duration are -1 when the controller cannot supply them.
 */
data class PlaybackEvent(
    val type: PlaybackEventType,
    val descriptor: MediaItem,
    val position: Long,
    val duration: Long,
) {
    /**
     * Enum of events related to audio item.
     */
    enum class PlaybackEventType { PLAY, PAUSE, STOP }
}
