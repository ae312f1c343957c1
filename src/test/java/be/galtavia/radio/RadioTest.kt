package be.galtavia.radio

import start.roots
import start.all
import start.windows
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import timber.log.Timber
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.TextView
import app.di2.ViewIds
import app.player.MiniAudioPlayerView
import android.webkit.CookieManager
import android.support.v4.media.MediaMetadataCompat
import androidx.preference.PreferenceManager
import io.didomi.sdk.Didomi
import be.galtavia.audioplayer.AudioService
import be.galtavia.audioplayer.MediaSessionAudioController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.gemius.sdk.Gemius
import android.media.MediaFormat
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowChoreographer
import start.screenTexts
import start.views

/** The radio tab with what is on air, the radio widget of a page, and listening to a station. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RadioTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File
    private lateinit var service: ServiceController<AudioService>
    private var destroyed = false
    private var stream: HttpServer? = null

    @Before
    fun copyData() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        // Frames come on the clock's 16 ms ticks instead of advancing the clock themselves, so the
        // loading indicator's endless animation cannot keep an idle from returning.
        ShadowChoreographer.setPaused(true)
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        // Radio Two also has an AAC stream; Radio One has a regional child station; both have a show all day.
        File(data, "channels.json").writeText(File(data, "channels.json").readText()
            .replace("""[{"url": "https://stream.broadcaster.example/radio-two.mp3", "quality": "MP3"}]""",
                """[{"url": "https://stream.broadcaster.example/radio-two.mp3", "quality": "MP3"}, {"url": "https://stream.broadcaster.example/radio-two.aac", "quality": "AAC"}]""")
            .replaceFirst("[", """[{"id": "4", "key": "radio-one-local", "label": "Radio One Local", "type": "webradio", "share": {}, "statistics": {}, "ancestors": [{"id": 1, "key": "radio-one", "label": "Radio One", "share": {}, "statistics": {}}], "source": []}, """))
        File(data, "schedulings.json").writeText("""[{"id": "s1", "channelId": "1", "title": "Morning show", "scheduledAt": "00:00", "duration": 86399, "image": {}},
            {"id": "s3", "channelId": "2", "title": "Classics all day", "scheduledAt": "00:00", "duration": 86399, "image": {}}]""")
    }

    @After
    fun stop() {
        server.stop()
        stream?.stop(0)
        if (::service.isInitialized && !destroyed) service.destroy()
        Timber.uprootAll()
    }

    /** Runs the main looper and, as a device's frames would, the measure and layout of every Compose root in the windows. */
    private fun idle() = repeat(10) { step() }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        windows().flatMap { views(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Steps the app until the condition holds, for at most 30 s (a slower machine takes longer): the backend and the IO work run on threads of their own.
     * Without [clock] the steps run what is due on the main looper without moving its clock, so nothing timed on it
     * (the player's retries of the stream host, which does not answer here) happens meanwhile.
     */
    private fun waitUntil(what: () -> String, clock: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out: " + what())
            if (clock) step() else { shadowOf(Looper.getMainLooper()).idle(); traversals(); Thread.sleep(20) }
        }
    }

    /**
     * Runs the windows' pending traversals as a device's next frame would, without moving the clock: until then the
     * barrier that a traversal puts on the main looper holds back its messages (such as a session's state callbacks).
     */
    private fun traversals() = windows().mapNotNull { it.parent }.filter { root ->
        root.javaClass.getDeclaredField("mTraversalScheduled").apply { isAccessible = true }.getBoolean(root)
    }.forEach { root -> root.javaClass.getDeclaredMethod("doTraversal").apply { isAccessible = true }.invoke(root) }

    private fun waitForText(activity: android.app.Activity, text: String) =
        waitUntil({ "$text not in " + screenTexts(activity.window.decorView) }) { screenTexts(activity.window.decorView).contains(text) }


    private fun radioTab(): MainActivity {
        server = BackendServer(data).start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(activity, "HOME")
        click(activity, "Radios")
        waitForText(activity, "Écouter")
        return activity
    }

    @Test
    fun radioTabListsTheStationsWithWhatIsOnAirNow() {
        val activity = radioTab()
        val texts = screenTexts(activity.window.decorView)
        // A station with a show on air shows the show's title; one with regional children offers to choose one.
        assertTrue(texts.toString(), texts.containsAll(listOf("RADIOS", "Morning show", "Classics all day", "Choisir ma station régionale", "Écouter")))
        // The sheet lists the regional stations, also one without a logo.
        click(activity, "Choisir ma station régionale")
        waitUntil({ "Radio One Local in no window" }) { windows().any { screenTexts(it).contains("Radio One Local") } }
    }

    /** A radio widget in a page measures the click and opens the full-screen player on its channel. */
    @Test
    fun radioWidgetInAPageOpensThePlayerOnItsChannel() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        FirebaseAnalytics.getInstance(app).clear()
        File(data, "pages/home.json").writeText(File(data, "pages/home.json").readText().replaceFirst(""""widgets": [""",
            """"widgets": [{"id": "w0", "position": 0, "type": "WIDGET_TYPE_591", "content": [{"channel": {"id": 2, "key": "radio-two", "label": "Radio Two", "share": {}, "statistics": {}}}]},"""))
        server = BackendServer(data).start()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        click(home, "Radio Two")
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(RadioPlayerActivity::class.java.name, opened.component!!.className)
        assertEquals(2L, opened.getParcelableExtra<SimpleChannel>("channel")!!.id)
        val clicked = FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "widget_radios_item_clicked" }
        assertEquals("radio-two", clicked.params.getString("channel_key"))
    }

    /** Binds the app to the audio service as the system would, and returns the service. */
    private fun audioService(app: RtbfApplication): ServiceController<AudioService> {
        service = Robolectric.buildService(AudioService::class.java).create()
        // As on a device, unbinding does not call the connection's onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.get().onBind(Intent(app, AudioService::class.java)))
        return service
    }

    private fun state(app: RtbfApplication) = "session " + session(app)?.playbackState + ", controller " + app.audioController.playerState.value + ", notification " +
        shadowOf(service.get()).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TITLE) + ", clock " + android.os.SystemClock.uptimeMillis()

    private fun session(app: RtbfApplication) = (app.audioController as MediaSessionAudioController).mediaController

    /**
     * Listening to a station plays the channel's AAC stream with the listener id and the consent string in the
     * audio service, whose session and notification show the station and its show from the schedule.
     */
    @Test
    @Config(shadows = [SessionServiceSession::class, SessionServiceController::class])
    fun listeningToAStationPlaysItsStreamInTheAudioService() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        Didomi.getInstance().reset()
        app.consentManager.initialize()
        audioService(app)
        val activity = radioTab()
        // The user agrees in the consent notice: the consent tool stores the TC string that the stream URL carries.
        kotlinx.coroutines.runBlocking { app.consentManager.showNotice(activity) }
        Didomi.getInstance().shownDialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil({ "no consent choice" }, clock = false) { Didomi.getInstance().consentGiven != null }
        val consent = PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", null)!!
        click(activity, "Écouter")

        waitUntil({ "no notification of the show: " + state(app) }, clock = false) {
            shadowOf(service.get()).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Radio Two - Classics all day"
        }
        val uri = session(app)!!.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        // The listener id is the app's installation id, the one its web cookies carry.
        val listener = CookieManager.getInstance().getCookie("https://www.broadcaster.example").split("; ").single { it.startsWith("RTBF_ADVERTISING_ID=") }.substringAfter("=")
        assertEquals("https://stream.broadcaster.example/radio-two.aac?listenerId=$listener&aw_0_req.userConsentV2=$consent", uri)
        assertEquals(uri, (app.audioController as MediaSessionAudioController).descriptor!!.mediaId)
        val notification: Notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Radio Two - Classics all day", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Arrêter", notification.actions.last().title.toString())
        // The stream host does not answer: the player buffers, and the session says so.
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, session(app)!!.playbackState.state)

        // The mini player under the home screen shows the station's show and offers to pause.
        val mini = views(activity.window.decorView).filterIsInstance<MiniAudioPlayerView>().single()
        waitUntil({ "mini player " + mini.visibility + " " + mini.findViewById<TextView>(ViewIds.title).text }, clock = false) {
            mini.visibility == View.VISIBLE && mini.findViewById<TextView>(ViewIds.title).text.toString() == "Radio Two - Classics all day"
        }
        assertEquals("Pause", mini.findViewById<View>(ViewIds.play_pause_button).contentDescription)
    }

    /**
     * The device's part of playing Radio Two's AAC stream: a minute of ADTS frames served by a server of the test at
     * the address the channel's stream URL is turned to, and an AAC decoder in the codec list that decodes every frame
     * to silence (Robolectric's audio track takes the samples).
     */
    private fun serveRadioTwoStream() {
        val length = 7 + 16
        val frame = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (length shr 11)).toByte(), (length shr 3).toByte(),
            ((length and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()) + ByteArray(16)
        val bytes = java.io.ByteArrayOutputStream().apply { repeat(60 * 44100 / 1024) { write(frame) } }.toByteArray()
        stream = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/radio-two.aac") { ex -> ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.write(bytes); ex.close() }
            start()
        }
        File(data, "channels.json").writeText(File(data, "channels.json").readText()
            .replace("https://stream.broadcaster.example/radio-two.aac", "http://127.0.0.1:${stream!!.address.port}/radio-two.aac"))
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MimeTypes.AUDIO_AAC) }).build()).build())
        ShadowMediaCodec.addDecoder(MimeTypes.AUDIO_AAC, ShadowMediaCodec.CodecConfig(1024, 4096) { input, output ->
            input.position(input.limit()); output.put(ByteArray(minOf(4096, output.remaining())))
        })
        // The player's codec lookups are cached for the process.
        MediaCodecUtil.clearDecoderInfoCache()
    }

    /**
     * The mini player opens the full-screen player on the playing station, whose start and play are measured;
     * its pause reaches the player through the session, turns the screen to its play button and is measured at
     * the session's position; play resumes and is measured as a play of the same content; stop ends the service and
     * is measured.
     */
    @Test
    @Config(shadows = [SessionServiceSession::class, SessionServiceController::class, SessionServiceTransportControls::class])
    fun theFullScreenPlayerPausesPlaysAndStopsAndIsMeasured() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        FirebaseAnalytics.getInstance(app).clear()
        Gemius.reset()
        File(data, "channels.json").writeText(File(data, "channels.json").readText()
            .replace(""""key": "radio-two", "label": "Radio Two", "type": "radio", "share": {}, "statistics": {}""",
                """"key": "radio-two", "label": "Radio Two", "type": "radio", "share": {}, "statistics": {"gemius": {"st": "radio-two-st"}}"""))
        serveRadioTwoStream()
        audioService(app)
        val home = radioTab()
        click(home, "Écouter")
        val mini = views(home.window.decorView).filterIsInstance<MiniAudioPlayerView>().single()
        waitUntil({ "mini player " + mini.visibility + ": " + state(app) }, clock = false) {
            mini.visibility == View.VISIBLE && mini.findViewById<TextView>(ViewIds.title).text.toString() == "Radio Two - Classics all day"
        }

        // The stream plays (the player's work is timed on the clock): its start and play are measured.
        waitUntil({ "not playing: " + state(app) }) { session(app)!!.playbackState.state == PlaybackStateCompat.STATE_PLAYING }
        waitUntil({ "play not measured: " + FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name } + " " + gemius }, clock = false) {
            FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "player_radio_play" } && gemius.any { it.startsWith("play ") }
        }
        assertEquals(listOf("player_radio_start", "player_radio_play"), radioEvents(app))
        assertTrue(gemius.toString(), gemius.single { it.startsWith("play ") }.matches(Regex("play Radio Two \\d+ true .*st=radio-two-st.*")))

        mini.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RadioPlayerActivity::class.java.name, opened.component!!.className)
        val player = Robolectric.buildActivity(RadioPlayerActivity::class.java, opened).setup().get()
        waitUntil({ "no pause button: " + state(app) }, clock = false) { player.findViewById<View>(ViewIds.pause_button)?.visibility == View.VISIBLE }
        assertEquals("Radio Two - Classics all day", player.findViewById<TextView>(ViewIds.title).text.toString())
        player.findViewById<View>(ViewIds.pause_button).performClick()
        // The pause reaches the app's controller: the player offers to play, and the pause is measured.
        waitUntil({ "no play button: " + state(app) }, clock = false) { player.findViewById<View>(ViewIds.play_button).visibility == View.VISIBLE }
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session(app)!!.playbackState.state)
        assertEquals(View.INVISIBLE, player.findViewById<View>(ViewIds.pause_button).visibility)
        waitUntil({ "pause not measured: " + FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name } + " " + gemius }, clock = false) {
            FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "player_radio_pause" } && gemius.any { it.startsWith("pause ") }
        }
        assertEquals("pause Radio Two " + session(app)!!.playbackState.position, gemius.single { it.startsWith("pause ") })

        // Play again: the stream plays on and offers to pause; the play is measured, not as a new start.
        player.findViewById<View>(ViewIds.play_button).performClick()
        waitUntil({ "no pause button after play: " + state(app) }, clock = false) { player.findViewById<View>(ViewIds.pause_button).visibility == View.VISIBLE }
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session(app)!!.playbackState.state)
        waitUntil({ "second play not measured: " + radioEvents(app) + " " + gemius }, clock = false) { gemius.count { it.startsWith("play ") } == 2 }
        assertEquals(listOf("player_radio_start", "player_radio_play", "player_radio_pause", "player_radio_play"), radioEvents(app))
        assertTrue(gemius.toString(), gemius.last { it.startsWith("play ") }.matches(Regex("play Radio Two \\d+ false .*")))

        player.findViewById<View>(ViewIds.stop_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The device's part: the service stopped and no longer bound is destroyed.
        assertEquals(AudioService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy(); destroyed = true
        waitUntil({ "player still open: " + state(app) }, clock = false) { player.isFinishing }
        assertEquals("player_radio_stop", FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }.last { it.startsWith("player_radio") })
        assertEquals("stop Radio Two", gemius.last { it.matches(Regex("(play|pause|stop) .*")) }
            .split(" ").take(3).joinToString(" "))
    }

    /** The playing station's notification pauses the stream with its Pause and ends the service with its Arrêter. */
    @Test
    @Config(shadows = [SessionServiceSession::class, SessionServiceController::class])
    fun theNotificationsPauseAndStopReachTheService() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        serveRadioTwoStream()
        audioService(app)
        click(radioTab(), "Écouter")
        waitUntil({ "not playing: " + state(app) }) { session(app)?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        notificationAction(app, "Pause")
        waitUntil({ "not paused: " + state(app) }) { session(app)!!.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
        notificationAction(app, "Arrêter")
        waitUntil({ "service not stopped: " + state(app) }, clock = false) { shadowOf(service.get()).isStoppedBySelf }
    }

    /** Sends the pending intent of the notification's action; the device's part: the receiver's start of the service reaches it. */
    private fun notificationAction(app: RtbfApplication, title: String) {
        shadowOf(service.get()).lastForegroundNotification.actions.single { it.title.toString() == title }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val start = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(Intent.ACTION_MEDIA_BUTTON, start.action)
        service.get().onStartCommand(start, 0, 1)
    }

    private val gemius: List<String> get() = Gemius.getEvents()

    private fun radioEvents(app: RtbfApplication) = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }.filter { it.startsWith("player_radio") }

    /** Performs the click of the clickable node whose merged texts or description hold the label. */
    private fun click(activity: android.app.Activity, label: String) {
        var node: SemanticsNode? = null
        waitUntil({ "nothing to click as $label in " + screenTexts(activity.window.decorView) }) {
            // The innermost clickable node whose texts or descriptions, its own or its children's, hold the label.
            node = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull {
                it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n ->
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
                }
            }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
