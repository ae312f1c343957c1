package be.galtavia.radio

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The device's part of a media session: on a device the system's session service hands what a
 * session publishes to the controllers of its token; Robolectric's controller only returns what a
 * test sets on it and calls back no one. These shadows hand the session's metadata to the
 * controllers of its token and call their callbacks on the main thread.
 */
@Implements(MediaController::class)
class SessionServiceController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        controllers += controller
    }

    companion object {
        val controllers = java.util.concurrent.CopyOnWriteArrayList<MediaController>()
    }
}

@Implements(MediaSession::class)
class SessionServiceSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        reflector(SessionReflector::class.java, session).setMetadata(metadata)
        SessionServiceController.controllers.filter { it.sessionToken == session.sessionToken }
            .map { Shadow.extract<ShadowMediaController>(it) }.forEach { controller ->
                controller.setMetadata(metadata)
                // As the session service calls back a controller: later, on the controller's thread.
                Handler(Looper.getMainLooper()).post { controller.callbacks.toList().forEach { it.onMetadataChanged(metadata) } }
            }
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct
        fun setMetadata(metadata: MediaMetadata?)
    }
}
