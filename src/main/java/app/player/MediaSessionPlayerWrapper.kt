/*
 * Connects an ExoPlayer to a MediaSessionCompat through MediaSessionConnector and builds the
 * session's metadata from the player state and the latest MediaInfo set by callers.
 * setCurrentMetadata stores the info, restarts the artwork load when the URI changes, and asks the
 * connector to rebuild the metadata. The connector then calls createMetadata. A coroutine in the
 * lifecycle owner's scope loads the bitmap and triggers another rebuild when the bitmap arrives.
 * When the owner reaches ON_DESTROY, the session and the player are released.
 */
package app.player

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MediaSessionPlayerWrapper(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val mediaSession: MediaSessionCompat,
    val player: ExoPlayer,
    private val imageLoader: ArtworkLoader,
) {
    /**
     * Pixel bound passed to the loader for notification artwork.
     */
    private val maxImageSize =
        context.resources.getDimensionPixelSize(AudioImageSizeIds.audio_notification_max_image_size)

    private val connector = MediaSessionConnector(mediaSession)

    init {
        connector.setPlayer(player)
        // The connector calls this provider each time it rebuilds the session metadata, including
        // after every invalidateMediaSessionMetadata call.
        connector.setMediaMetadataProvider(MediaSessionConnector.MediaMetadataProvider { player -> createMetadata(player) })
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onOwnerDestroy()
                }
            }

        })
    }

    private fun onOwnerDestroy() {
        release()
    }

    /**
     * currentArtUri is the URI that imageJob is loading, and artBitmap holds that load's result,
     * or null while it is pending, failed or absent.
     */
    private var currentMetadata: MediaInfo? = null
    private var currentArtUri: String? = null
    private var imageJob: Job? = null
    private var artBitmap: Bitmap? = null


    /**
     * Runs on ON_DESTROY and can also be called directly; the session is released before the
     * player is stopped and released.
     */
    fun release() {
        mediaSession.release()
        player.stop()
        player.release()
    }

    fun setCurrentMetadata(metadata: MediaInfo?) {
        // Metadata that is equal by equals is ignored, so setting the same info again neither
        // reloads the art nor rebuilds the session metadata.
        if (currentMetadata != metadata) {
            currentMetadata = metadata
            // Runs before the invalidate, so the previous item's bitmap is already cleared when
            // createMetadata reads artBitmap.
            updateImage(metadata?.artworkUrl)
            connector.invalidateMediaSessionMetadata()
        }
    }

    private fun updateImage(uri: String?) {
        // An unchanged URI keeps the running job and any loaded bitmap; for example, two items
        // that share one image load it only once.
        if (currentArtUri == uri) {
            return
        }
        currentArtUri = uri
        // Cancelling the old job and dropping its bitmap keeps an earlier URI's artwork from being
        // published for the new item.
        imageJob?.cancel()
        imageJob = null
        artBitmap = null
        if (uri == null) {
            return
        }
        // UNDISPATCHED runs the load on the calling thread up to its first suspension.
        imageJob = lifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                val drawable = imageLoader.loadArtwork(uri, maxImageSize)
                artBitmap = drawable
                // If loadArtwork returns without suspending, launch has not yet returned, so
                // imageJob is still null here; the invalidate in setCurrentMetadata, which
                // follows, then picks up the bitmap.
                if (imageJob != null) {
                    connector.invalidateMediaSessionMetadata()
                }
            } catch (e: Exception) {
                // Artwork failures are ignored; cancellation is passed on
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    /**
     * When player.currentTimeline.isEmpty is true, only empty metadata is returned and nothing else is read.
     */
    private fun createMetadata(player: Player): MediaMetadataCompat {
        if (player.currentTimeline.isEmpty) {
            return EMPTY_METADATA
        }
        val builder = MediaMetadataCompat.Builder()
        player.currentMediaItem?.localConfiguration?.uri
            ?.let {
                builder.putString(
                    MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                    it.toString()
                )
            }

        if (player.isPlayingAd) {
            builder.putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1L)
        }

        val duration = player.duration
        // Live items and unset durations are reported as -1
        builder.putLong(
            MediaMetadataCompat.METADATA_KEY_DURATION,
            if (!player.isCurrentMediaItemDynamic && duration != -9223372036854775807L) duration else -1L
        )
        // Without a MediaInfo, only the media URI, the ad flag and the duration are published.
        currentMetadata?.let {
            populateMetadata(builder, it)
        }

        return builder.build()
    }

    private fun populateMetadata(
        builder: MediaMetadataCompat.Builder,
        metadata: MediaInfo
    ) {
        metadata.title?.let {
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, it)
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, it)
        }
        metadata.subtitle?.let {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, it)
        }
        metadata.description?.let {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, it)
        }
        metadata.artworkUrl?.let {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, it)
        }
        // The bitmap is set only after the current URI's load has succeeded.
        artBitmap?.let {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it)
        }
    }

    companion object {
        /**
         * Shared empty instance returned while the timeline is empty.
         */
        private val EMPTY_METADATA = MediaMetadataCompat.Builder().build()
    }
}
