/*
 * Bridges an Android media session to a coroutine-based player API. A MediaControllerCompat and a
 * MediaItem are pushed in from outside through setMediaController and setDescriptor. A controller
 * callback then turns session changes into a PlaybackState StateFlow and a stream of PlaybackEvent
 * values. prepare and waitUntilReady share one Mutex, so a start request and a stop request never
 * overlap; each starts or stops AudioService and then suspends until the mapped state reaches the
 * expected shape.
 */
package be.galtavia.audioplayer

import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import be.galtavia.audioplayer.PlaybackEvent.PlaybackEventType.PAUSE
import be.galtavia.audioplayer.PlaybackEvent.PlaybackEventType.PLAY
import be.galtavia.audioplayer.PlaybackEvent.PlaybackEventType.STOP
import app.player.MediaInfo
import app.player.MediaItem
import app.player.MediaSessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implementation tying Android Media Framework and the MediaController together
 * through a [Mutex] used in [startSession] and [stopSession] to sequentialize session requests
 */
class MediaSessionAudioController(private val context: Context) : MediaSessionController {
    /**
     * Swapped only through setMediaController, which also moves the callback registration; while
     * it is null, every derived value falls back to Idle or -1.
     */
    var mediaController: MediaControllerCompat? = null
        private set
    var descriptor: MediaItem? = null
        private set

    private val mutex = Mutex()
    private val playbackState: MutableStateFlow<PlaybackState> = MutableStateFlow(PlaybackState.Idle)
    /**
     * Replay is zero and the extra buffer is unbounded with DROP_OLDEST, so tryEmit never fails or
     * suspends; events emitted while no collector is subscribed are not kept.
     */
    private val playbackEvents: MutableSharedFlow<PlaybackEvent> = MutableSharedFlow(0, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) = updateState(mediaController, descriptor)

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // Reads both fields once so the null checks, the emitted event and the state update
            // all use the same pair.
            val controller = mediaController
            val item = descriptor
            if (state != null && controller != null && item != null) {
                // Only playing and paused produce events; buffering and other states just refresh
                // playerState below.
                when (state.state) {
                    PlaybackStateCompat.STATE_PLAYING -> emitEvent(PLAY, controller, item)
                    PlaybackStateCompat.STATE_PAUSED -> emitEvent(PAUSE, controller, item)
                }
            }
            updateState(controller, item)
        }
    }

    override val playerState = playbackState.asStateFlow()
    override val events: Flow<PlaybackEvent> = playbackEvents.asSharedFlow()

    override val mediaInfoFlow: MutableStateFlow<MediaInfo?> = MutableStateFlow(null)

    override val contentIntent: PendingIntent? get() = mediaController?.sessionActivity
    /**
     * Last position the session reported, or -1 when there is no controller or no playback state
     * yet.
     */
    val position
        get() : Long = mediaController?.playbackState?.position ?: -1

    override suspend fun prepare(item: MediaItem) = mutex.withLock {
        // The service is started on the main thread; immediate skips a redispatch when the caller
        // is already there.
        withContext(Dispatchers.Main.immediate) { AudioService.startService(context, item) }
        // Suspends while holding the lock until the callback maps an Active state for this exact
        // mediaId, so a second prepare waits for the first to finish.
        playerState.first { it is PlaybackState.Active && it.descriptor.mediaId == item.mediaId }
        Unit
    }

    override fun play() = mediaController?.transportControls?.play().run {}

    override suspend fun waitUntilReady() = mutex.withLock {
        // Stops the service and waits for playerState to drop back to Idle, again under the shared
        // lock.
        AudioService.stopService(context)
        playerState.first { it is PlaybackState.Idle }
        Unit
    }

    override fun pause() = mediaController?.transportControls?.pause().run {}

    private fun getDuration(metadata: MediaMetadataCompat?): Long {
        // Duration is -1 when metadata is missing or lacks the duration key.
        return if (metadata != null && metadata.containsKey(MediaMetadataCompat.METADATA_KEY_DURATION))
            metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        else -1
    }

    private fun mapState(controller: MediaControllerCompat?, item: MediaItem?): PlaybackState {
        if (controller == null || item == null) {
            return PlaybackState.Idle
        }
        val metadata = controller.metadata
        val uri = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        // The session's media URI must equal the item's mediaId; otherwise the session holds
        // something else and the item counts as Idle.
        if (item.mediaId != uri) {
            return PlaybackState.Idle
        }

        val duration = getDuration(metadata)

        val state = controller.playbackState
        if (state == null) {
            return PlaybackState.Idle
        }

        // Example: mediaId "a", metadata URI "a", duration 120000 and STATE_BUFFERING give
        // Playing(item, 120000, true); STATE_REWINDING gives Paused(item, 120000, false).
        return when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> PlaybackState.Playing(item, duration, false)
            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_FAST_FORWARDING, PlaybackStateCompat.STATE_REWINDING -> PlaybackState.Paused(item, duration, false)
            PlaybackStateCompat.STATE_BUFFERING -> PlaybackState.Playing(item, duration, true)
            else -> PlaybackState.Idle
        }
    }

    private fun emitEvent(type: PlaybackEvent.PlaybackEventType, controller: MediaControllerCompat, item: MediaItem) {
        // Position is read from the mediaController field, while duration comes from the
        // controller argument.
        playbackEvents.tryEmit(PlaybackEvent(type, item, position, getDuration(controller.metadata)))
    }

    fun setDescriptor(item: MediaItem?) {
        val controller = mediaController
        val current = descriptor

        // A STOP for the previous item is emitted whenever a controller and a previous item exist,
        // even if the new item is the same one.
        if (controller != null && current != null) {
            emitEvent(STOP, controller, current)
        }
        descriptor = item
        if (item != null) {
            val uri = controller?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            // playerState is refreshed here only when the new item matches what the session has
            // loaded; otherwise a later controller callback updates it.
            if (item.mediaId == uri) {
                updateState(controller, item)
            }
        }
    }

    fun setMediaController(controller: MediaControllerCompat?) {
        val old = mediaController
        val current = descriptor
        // STOP is emitted only when the controller is being cleared, using the old controller
        // before it is dropped.
        if (controller == null && old != null && current != null) {
            emitEvent(STOP, old, current)
        }

        // The callback is detached from the old controller before the swap, and the state is
        // mapped once before registering, so playerState reflects the new controller at once.
        old?.unregisterCallback(controllerCallback)
        mediaController = controller
        updateState(controller, current)
        controller?.registerCallback(controllerCallback)
    }

    private fun updateState(controller: MediaControllerCompat?, item: MediaItem?) {
        playbackState.value = mapState(controller, item)
    }
}
