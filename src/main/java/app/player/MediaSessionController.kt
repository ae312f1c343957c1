package app.player

import android.app.PendingIntent
import be.galtavia.audioplayer.PlaybackEvent
import be.galtavia.audioplayer.PlaybackState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MediaSessionController {
    val contentIntent: PendingIntent?

    val events: Flow<PlaybackEvent>

    val mediaInfoFlow: StateFlow<MediaInfo?>

    val playerState: StateFlow<PlaybackState>

    /**
     * prepare and waitUntilReady suspend until the session has reached the state they wait for.
     */
    suspend fun prepare(descriptor: MediaItem)

    fun play()

    suspend fun waitUntilReady()

    fun pause()
}
