package be.galtavia.radio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.media.session.MediaSessionManager
import android.os.Process
import org.robolectric.RuntimeEnvironment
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
 * controllers of its token and call their callbacks on the main thread, hand its activity to them, and
 * hand their transport controls and media buttons to the session.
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

    /** Hands a media button to the session of the controller's token, as the session service does. */
    @Implementation
    fun dispatchMediaButtonEvent(keyEvent: KeyEvent): Boolean {
        dispatch(controller, "dispatchMediaButton", Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent))
        return true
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

    /** Keeps the session, whose callback the transport controls of its controllers call. */
    @Implementation
    fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        reflector(SessionReflector::class.java, session).setCallback(callback, handler)
        if (session !in sessions) sessions += session
    }

    @Implementation
    fun setSessionActivity(activity: PendingIntent?) {
        reflector(SessionReflector::class.java, session).setSessionActivity(activity)
        SessionServiceController.controllers.filter { it.sessionToken == session.sessionToken }
            .forEach { Shadow.extract<ShadowMediaController>(it).setSessionActivity(activity) }
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct
        fun setMetadata(metadata: MediaMetadata?)

        @Direct
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?)

        @Direct
        fun setSessionActivity(activity: PendingIntent?)
    }

    companion object {
        val sessions = java.util.concurrent.CopyOnWriteArrayList<MediaSession>()
    }
}

/**
 * The device's part of a controller's transport controls: the system's session service hands a
 * play, pause or stop to the callback of the session of the controller's token, on the session's thread.
 */
@Implements(MediaController.TransportControls::class)
class SessionServiceTransportControls {
    @RealObject
    private lateinit var controls: MediaController.TransportControls

    private fun dispatch(name: String) =
        dispatch(controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(controls) as MediaController, name)

    @Implementation
    fun play() = dispatch("dispatchPlay")

    @Implementation
    fun pause() = dispatch("dispatchPause")

    @Implementation
    fun stop() = dispatch("dispatchStop")
}

/** Calls the session's dispatch method of that name (with the arguments after the caller) for the session of the controller's token. */
private fun dispatch(controller: MediaController, name: String, vararg args: Any) {
    val session = SessionServiceSession.sessions.last { it.sessionToken == controller.sessionToken }
    val caller = MediaSessionManager.RemoteUserInfo(RuntimeEnvironment.getApplication().packageName, Process.myPid(), Process.myUid())
    MediaSession::class.java.declaredMethods.single { it.name == name }.apply { isAccessible = true }.invoke(session, caller, *args)
}
