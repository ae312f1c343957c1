package app.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import app.link.Link
import app.navigation2.BottomBarConfig
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.epg.EpgActivity
import be.galtavia.epg.EpgFragment
import be.galtavia.page.PageFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import start.views
import start.boundItems

/** The bottom bar's video and podcast pages: the TV-live widget and the video and podcast sets. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VideoAndPodcastPagesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File

    @Before
    fun copyData() {
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
    }

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /** Starts the app and taps the bottom bar's entry of that type; waits until its page shows the text. */
    private fun open(type: Link.LinkType, shown: String): MainActivity {
        server = BackendServer(data).start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        ViewModelProvider(activity)[HomeViewModel::class.java].onItemClicked(BottomBarConfig.items.map { it.link }.single { it.type == type })
        repeat(20) { if (shown !in texts(activity)) idle() }
        while (shadowOf(activity).nextStartedActivity != null) Unit // the first launch's screens
        return activity
    }

    /** The item views of the page's lists and of the lists inside them, each bound by its adapter as the list would. */
    private fun items(activity: MainActivity): List<View> =
        activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().flatMap { boundItems(it.requireView()) }


    private fun texts(activity: MainActivity) = items(activity).flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** Clicks the nearest clickable view around the text. */
    private fun click(activity: MainActivity, text: String) {
        var view: View? = items(activity).flatMap { views(it) }.first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view?.performClick()
        idle()
    }

    @Test
    fun tvLiveOpensTheLiveVideoAndShowAllOpensTheGuide() {
        val activity = open(Link.LinkType.BottomBarVideo, "Live magazine")
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Live magazine", "Evening news", activity.getString(be.galtavia.R.string.tv_live_show_all_text))))

        // A show with a deep link opens the live video; the show without one is not clickable.
        click(activity, "Live magazine")
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, live.action)
        assertEquals("https://www.broadcaster.example/video/tv-one-live", live.dataString)
        click(activity, "Evening news")
        assertNull(shadowOf(activity).nextStartedActivity)

        // "Show all" sends the guide's address, which the guide's activity takes.
        click(activity, activity.getString(be.galtavia.R.string.tv_live_show_all_text))
        val all = shadowOf(activity).nextStartedActivity
        assertEquals("https://www.broadcaster.example/tv/guide-tv", all.dataString)
        val handlers = activity.packageManager.queryIntentActivities(all, 0).map { it.activityInfo.name }
        assertTrue(handlers.toString(), EpgActivity::class.java.name in handlers)
        val guide = Robolectric.buildActivity(EpgActivity::class.java, all).setup().get().also { idle() }
        assertTrue(guide.supportFragmentManager.fragments.any { it is EpgFragment })
    }

    /** The video set shows as many rows as its block allows (one media a row here), the podcast set with no row count all; a media opens its page, one without a page opens nothing. */
    @Test
    fun videoAndPodcastSetsOpenTheirMedia() {
        val video = open(Link.LinkType.BottomBarVideo, "Storm report")
        val texts = texts(video)
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest videos", "This week", "Storm report")))
        assertFalse(texts.toString(), "Coast in pictures" in texts)
        click(video, "Storm report")
        assertEquals("https://www.broadcaster.example/video/storm-report", shadowOf(video).nextStartedActivity.dataString)
        server.stop()

        val podcast = open(Link.LinkType.BottomBarPodcast, "Morning talk")
        assertTrue(texts(podcast).containsAll(listOf("Podcasts", "Morning talk", "Evening debate")))
        click(podcast, "Morning talk")
        assertEquals("https://www.broadcaster.example/audio/morning-talk", shadowOf(podcast).nextStartedActivity.dataString)
        click(podcast, "Evening debate")
        assertNull(shadowOf(podcast).nextStartedActivity)
    }

    /** A TV-live widget without shows adds nothing, not even its "show all" button. */
    @Test
    fun tvLiveWithoutShowsIsLeftOut() {
        val page = File(data, "pages/6031.json")
        page.writeText(page.readText().replace(Regex("""("type": "WIDGET_TYPE_592", "content": )\[.*?]},""", RegexOption.DOT_MATCHES_ALL), "$1[]},"))
        val activity = open(Link.LinkType.BottomBarVideo, "Storm report")
        val texts = texts(activity)
        assertFalse(texts.toString(), activity.getString(be.galtavia.R.string.tv_live_show_all_text) in texts || "Live magazine" in texts)
    }
}
