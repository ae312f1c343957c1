/*
 * Runs audio playback as a bound service that promotes itself to the foreground: a client hands a
 * MediaItem to LocalBinder, and prepareSource creates a single media session with its ExoPlayer on
 * first use, or switches the item on the existing one. The chosen item is pushed into
 * currentSource, whose latest value drives a metadata flow from MediaInfoSource; each metadata
 * value goes to the session and to the shared audio controller. Playback state changes seen by the
 * session controller refresh the foreground notification or stop the service, and onDestroy clears
 * the controller's media info, controller and descriptor.
 */
package be.galtavia.audioplayer

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.session.MediaButtonReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import com.google.android.exoplayer2.ExoPlayer
import app.player.ArtworkLoader
import app.player.HiltViewModelBase
import app.player.MediaInfo
import app.player.MediaInfoSource
import app.player.MediaItem
import app.player.MediaSessionPlayerWrapper
import app.player.NotificationFactory
import app.player.withBoundService
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Provider

@OptIn(ExperimentalCoroutinesApi::class)
@AndroidEntryPoint
class AudioService : HiltViewModelBase() {

    @Inject
    lateinit var exoPlayerProvider: Provider<ExoPlayer>

    @Inject
    lateinit var audioStreamMetadataProvider: MediaInfoSource

    @Inject
    lateinit var imageLoader: ArtworkLoader

    @Inject
    lateinit var audioController: MediaSessionAudioController

    /**
     * LazyThreadSafetyMode.NONE skips locking; here it is read only from onCreate and onDestroy.
     */
    private val notificationManager: NotificationManagerCompat by lazy(LazyThreadSafetyMode.NONE) { NotificationManagerCompat.from(this) }
    private val notificationBuilder: NotificationFactory = NotificationFactory(this)

    /**
     * Null until the first play request; prepareSource creates it once and reuses it for every
     * later item.
     */
    private var playerSession: MediaSessionPlayerWrapper? = null

    /**
     * Holds the last item handed to the player; each new value restarts metadata loading below.
     */
    private val currentSource = MutableStateFlow<MediaItem?>(null)

    private val binder: LocalBinder = LocalBinder()

    init {
        // transformLatest cancels the metadata flow of the previous item when a new one arrives,
        // so metadata from an earlier stream is not applied after a switch.
        lifecycleScope.launchWhenStarted {
            currentSource.transformLatest<MediaItem?, MediaInfo?> { source ->
                MediaSourceTransform(this@AudioService).transform(this, source)
            }
                .collect(MetadataCollector(this@AudioService))
        }
    }

    inner class LocalBinder : Binder() {
        /**
         * prepareSource ignores a request whose URI matches the item already loaded.
         */
        fun play(mediaItem: MediaItem) {
            prepareSource(mediaItem)
        }
    }

    companion object {
        /**
         * ServiceCommandAction is passed to withBoundService with LocalBinder as the binder type;
         * when invoked, it calls play with the item.
         */
        suspend fun startService(context: Context, mediaItem: MediaItem) {
            withBoundService<LocalBinder>(context, AudioService::class.java, ServiceCommandAction(mediaItem))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, AudioService::class.java))
        }

        class ServiceCommandAction(private val mediaItem: MediaItem) :
            (AudioService.LocalBinder) -> kotlin.Unit {
            override operator fun invoke(binder: AudioService.LocalBinder): kotlin.Unit {
                binder.play(mediaItem)
                return kotlin.Unit
            }
        }
    }

    /**
     * Every bind returns the same LocalBinder instance.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the foreground notification, cancels id 1001, then resets the controller so it
        // keeps no state from this session.
        ServiceCompat.stopForeground(this, STOP_FOREGROUND_REMOVE)
        notificationManager.cancel(1001)
        audioController.mediaInfoFlow.value = null
        audioController.setMediaController(null)
        audioController.setDescriptor(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Both branches call startForeground first, so the service is in the foreground even on
        // the branch that stops at once.
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            val session = playerSession?.mediaSession
            if (session != null) {
                startForeground(
                    1001,
                    notificationBuilder.createPlaybackNotification("default_channel_id", session.controller)
                )
                // The session turns the button press into a transport control on its player.
                MediaButtonReceiver.handleIntent(session, intent)
            } else {
                startForeground(
                    1001,
                    notificationBuilder.createLoadingNotification("default_channel_id")
                )
                // We started the service but didn't start any player session: we must stop
                stopSelf()
            }
        }
        // The system does not recreate the service after killing it; a new play request has to
        // start it again.
        return START_NOT_STICKY
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once; later calls find it and leave its settings as they are.
            if (notificationManager.getNotificationChannel("default_channel_id") == null) {
                val channel = NotificationChannel(
                    "default_channel_id",
                    getString(R.string.audio_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun prepareSource(descriptor: MediaItem) {
        val sourceUri = Uri.parse(descriptor.mediaId)
        // The local copy lets the rest of the method use a non-null session, whether it was found
        // or just created.
        var playerSession = playerSession
        if (playerSession != null) {
            // Avoid reloading source
            val mediaItem = playerSession.player.currentMediaItem
            val mediaUri = mediaItem?.localConfiguration?.uri
            // Same URI as the current item: the player is left as is and currentSource is not
            // touched, so metadata keeps flowing for that item.
            if (sourceUri == mediaUri) {
                return
            }
        } else {
            val session = createPlayerSession()
            audioController.setMediaController(session.mediaSession.controller)
            this.playerSession = session
            playerSession = session
            // Move the player service to foreground use-case
            ContextCompat.startForegroundService(this, Intent(this, AudioService::class.java))
            startForegroundNotification(session)
        }
        // The controller gets the new descriptor before the player switches items; currentSource
        // is set last, which restarts metadata loading for the new item.
        audioController.setDescriptor(descriptor)
        playerSession.mediaSession.setSessionActivity(descriptor.createContentIntent(this))
        with (playerSession.player) {
            val builder = com.google.android.exoplayer2.MediaItem.fromUri(sourceUri)
            setMediaItem(builder)
            prepare()
            play()
        }
        currentSource.value = descriptor
    }

    private fun createPlayerSession(): MediaSessionPlayerWrapper {
        val mediaSession = MediaSessionCompat(this, "AudioService")
        val player: ExoPlayer = exoPlayerProvider.get()
        val playerWrapper = MediaSessionPlayerWrapper(this, this, mediaSession, player, imageLoader)
        // Controller callbacks keep the notification in step with metadata and playback state.
        mediaSession.controller.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                startForegroundNotification(playerWrapper)
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                when (state?.state) {
                    // Stopped, none or error ends the service; the callback unregisters itself
                    // first, so later state changes post no new notification.
                    PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_ERROR -> {
                        playerWrapper.mediaSession.controller.unregisterCallback(this)
                        stopSelf()
                    }
                    else -> startForegroundNotification(playerWrapper)
                }
            }
        })
        mediaSession.isActive = true
        return playerWrapper
    }

    private fun startForegroundNotification(player: MediaSessionPlayerWrapper) {
        // Reusing id 1001 replaces the notification already posted rather than adding a second
        // one.
        startForeground(
            1001,
            notificationBuilder.createPlaybackNotification("default_channel_id", player.mediaSession.controller)
        )
    }

    private class MetadataCollector(private val service: AudioService) : FlowCollector<MediaInfo?> {
        override suspend fun emit(value: MediaInfo?) {
            updateMetadata(value)
        }

        private fun updateMetadata(metadata: MediaInfo?) {
            // The session is null before the first play request; the controller's media info is
            // updated anyway.
            service.playerSession?.setCurrentMetadata(metadata)
            service.audioController.mediaInfoFlow.value = metadata
        }
    }

    private class MediaSourceTransform(private val service: AudioService) {
        suspend fun transform(collector: FlowCollector<MediaInfo?>, source: MediaItem?) {
            // Switches the metadata flow (on media source change, for instance)
            val metadataFlow: Flow<MediaInfo?> = source?.let { service.audioStreamMetadataProvider.loadMediaInfo(it) } ?: emptyFlow()
            collector.emitAll(metadataFlow)
        }
    }
}
