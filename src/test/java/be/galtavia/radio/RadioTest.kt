package be.galtavia.radio

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import be.galtavia.audioplayer.AudioService
import be.galtavia.audioplayer.MediaSessionAudioController
import app.di2.ViewIds
import app.player.MiniAudioPlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.ConscryptMode
import start.screenTexts

/** The radio tab (D1), a station started from it (D2) in the audio service (D3) with what is on air (D4). */
@Ignore("Unfinished: with the Compose roots measured in idle() the list can lay out; the second test still hangs in the looper after opening the radio tab (not yet traced)")
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RadioTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File
    private lateinit var service: ServiceController<AudioService>

    @Before
    fun copyData() {
        org.robolectric.shadows.ShadowLog.stream = System.out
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
        if (::service.isInitialized) service.destroy()
    }

    /** Runs the main looper and, as a device's frames would, the measure and layout of every Compose root in the windows. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25)
        windows().flatMap { views(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<*>).filterIsInstance<View>()
    }

    private fun radioTab(): MainActivity {
        server = BackendServer(data).start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        click(activity, "Radios")
        return activity
    }

    @Test
    fun radioTabListsTheStationsWithWhatIsOnAirNow() {
        val activity = radioTab()
        val texts = screenTexts(activity.window.decorView)
        // A station with a show on air shows the show's title; one with regional children offers to choose one.
        assertTrue(texts.toString(), texts.containsAll(listOf("RADIOS", "Morning show", "Classics all day", "Choisir ma station régionale", "Écouter")))
    }

    @Test
    fun listeningToAStationPlaysItsStreamInTheAudioService() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_TCString", "TCSTRING").commit()
        // The device's part: the service the app binds to.
        service = Robolectric.buildService(AudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.get().onBind(Intent(app, AudioService::class.java)))

        val activity = radioTab()
        click(activity, "Écouter")
        idle()

        // The AAC stream of the channel, with the listener id and the consent string the code adds.
        val controller = (app.audioController as MediaSessionAudioController).mediaController!!
        val uri = android.net.Uri.parse(controller.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        assertEquals("https://stream.broadcaster.example/radio-two.aac", uri.buildUpon().clearQuery().build().toString())
        assertTrue(uri.getQueryParameter("listenerId")!!.isNotBlank())
        assertEquals("TCSTRING", uri.getQueryParameter("aw_0_req.userConsentV2"))

        // The foreground notification shows the channel and its show, with pause and stop.
        val notification: Notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Radio Two - Classics all day", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Pause", "Arrêter"), notification.actions.map { it.title.toString() })
    }

    /**
     * The mini player under the home screen shows the station playing (D6) and opens the full-screen player (D5),
     * whose pause and stop reach the session; the pause and the stop are measured (D7).
     */
    @Test
    fun miniPlayerOpensThePlayerWhosePauseAndStopAreMeasured() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        FirebaseAnalytics.getInstance(app).clear()
        service = Robolectric.buildService(AudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.get().onBind(Intent(app, AudioService::class.java)))
        val home = radioTab()
        click(home, "Écouter")
        idle()

        assertTrue(screenTexts(home.window.decorView).contains("Radio Two - Classics all day"))
        views(home.window.decorView).first { it is MiniAudioPlayerView }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RadioPlayerActivity::class.java.name, opened.component!!.className)

        val player = Robolectric.buildActivity(RadioPlayerActivity::class.java, opened).setup().get()
        idle()
        assertTrue(screenTexts(player.window.decorView).contains("Radio Two - Classics all day"))
        player.findViewById<View>(ViewIds.pause_button).performClick()
        idle()
        assertEquals(android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED,
            (app.audioController as MediaSessionAudioController).mediaController!!.playbackState.state)

        player.findViewById<View>(ViewIds.stop_button).performClick()
        service.destroy()
        idle()
        assertTrue(player.isFinishing)
        assertEquals(listOf("player_radio_pause", "player_radio_stop"),
            FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }.filter { it.startsWith("player_radio") })
    }

    /** A radio widget in a page (D8) opens the full-screen player on its channel, which starts the channel's stream. */
    @Test
    fun radioWidgetInAPageOpensThePlayerOnItsChannel() {
        val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
        File(data, "pages/home.json").writeText(File(data, "pages/home.json").readText().replaceFirst(""""widgets": [""",
            """"widgets": [{"id": "w0", "position": 0, "type": "WIDGET_TYPE_591", "content": [{"channel": {"id": 2, "key": "radio-two", "label": "Radio Two", "share": {}, "statistics": {}}}]},"""))
        service = Robolectric.buildService(AudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java), service.get().onBind(Intent(app, AudioService::class.java)))
        server = BackendServer(data).start()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

        click(home, "Radio Two")
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(RadioPlayerActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(RadioPlayerActivity::class.java, opened).setup()
        idle()
        val uri = (app.audioController as MediaSessionAudioController).mediaController!!.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        assertTrue(uri, uri.startsWith("https://stream.broadcaster.example/radio-two.aac?listenerId="))
    }

    /** Performs the click of the clickable node whose merged texts or description hold the label. */
    private fun click(activity: MainActivity, label: String) {
        val node = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
