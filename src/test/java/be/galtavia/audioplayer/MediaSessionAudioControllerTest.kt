/*
 * Checks that MediaSessionAudioController turns a media session's playback state, together with
 * the descriptor it was given, into PlaybackState values, and goes back to Idle when both are
 * cleared. The test calls it in the order the service does: first the session's controller, then
 * the descriptor, and for teardown both set to null. The session's metadata names the descriptor's
 * mediaId as its media URI. Callbacks from the session are delivered only after the main looper is
 * idled.
 */
package be.galtavia.audioplayer

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import app.player.RadioDescriptor
import be.galtavia.radio.SimpleChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The audio controller follows the media session and the item that the service hands it. */
@RunWith(RobolectricTestRunner::class)
class MediaSessionAudioControllerTest {

    @Test
    fun controllerFollowsTheSessionTheServiceHandsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = MediaSessionCompat(context, "AudioService")
        session.isActive = true
        // A radio channel descriptor with its stream address; its mediaId is what the session's
        // metadata refers to.
        val radio = RadioDescriptor(SimpleChannel(1, "classic", "Classic", null, null, null), "https://stream.example/classic.aac")
        val controller = MediaSessionAudioController(context)

        // What AudioService does on its first play.
        controller.setMediaController(session.controller)
        controller.setDescriptor(radio)
        // Robolectric's media controller does not see the session's metadata: hand it over as the system would.
        val metadata = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, radio.mediaId).build()
        session.setMetadata(metadata)
        shadowOf(session.controller.mediaController as MediaController).setMetadata(metadata.mediaMetadata as MediaMetadata)
        // Playing at position 0 and speed 1. The idle that follows delivers the session's callback
        // to the controller.
        session.setPlaybackState(PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build())
        shadowOf(Looper.getMainLooper()).idle()
        // The expected state carries the descriptor itself, -1 and false.
        assertEquals(PlaybackState.Playing(radio, -1, false), controller.playerState.value)

        // Pausing, with speed 0, must turn the same descriptor's state into Paused.
        session.setPlaybackState(PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PAUSED, 0, 0f).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackState.Paused(radio, -1, false), controller.playerState.value)

        // What AudioService does when it is destroyed.
        controller.setMediaController(null)
        controller.setDescriptor(null)
        assertEquals(PlaybackState.Idle, controller.playerState.value)
    }
}
