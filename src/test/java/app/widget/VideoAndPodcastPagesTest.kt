package app.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import app.navigation2.BottomBarConfig
import app.link.Link
import backend.BackendServer
import be.galtavia.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import androidx.recyclerview.widget.RecyclerView
import be.galtavia.page.PageFragment

/** The bottom bar's video and podcast pages: the TV-live widget (D10) and the video and podcast sets (D11). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VideoAndPodcastPagesTest {
    private val server = BackendServer(File("stubs/backend/data")).start()

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun open(type: Link.LinkType): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        ViewModelProvider(activity)[HomeViewModel::class.java].onItemClicked(BottomBarConfig.items.map { it.link }.single { it.type == type })
        idle()
        return activity
    }

    /** The item views of the pages' lists and of the lists inside them, each bound by its adapter as the list would (the list is not laid out here). */
    private fun items(activity: MainActivity): List<View> =
        activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().flatMap { items(it.requireView()) }

    private fun items(root: View): List<View> = views(root).filterIsInstance<RecyclerView>().flatMap { list ->
        val adapter = list.adapter ?: return@flatMap emptyList<View>()
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).flatMap { position ->
            val holder = typed.createViewHolder(list, typed.getItemViewType(position))
            typed.bindViewHolder(holder, position)
            listOf(holder.itemView) + items(holder.itemView)
        }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: MainActivity) = items(activity).flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** Clicks the nearest clickable view around the text. */
    private fun click(activity: MainActivity, text: String) {
        var view: View? = items(activity).flatMap { views(it) }.first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view?.performClick()
        idle()
    }

    @Test
    fun videoPageTvLiveOpensTheLiveAndTheGuideAndItsVideosOpen() {
        val activity = open(Link.LinkType.BottomBarVideo)
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Live magazine", "Evening news", "Latest videos", "Storm report")))

        // A show with a deep link opens the live video; the show without one is not clickable.
        click(activity, "Live magazine")
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, live.action)
        assertEquals("https://www.broadcaster.example/video/tv-one-live", live.dataString)
        click(activity, "Evening news")
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // "Show all" opens the TV guide's address.
        click(activity, activity.getString(be.galtavia.R.string.tv_live_show_all_text))
        assertEquals("https://www.broadcaster.example/tv/guide-tv", shadowOf(activity).nextStartedActivity.dataString)

        // A video of the set opens its page; one without a page opens nothing.
        click(activity, "Storm report")
        assertEquals("https://www.broadcaster.example/video/storm-report", shadowOf(activity).nextStartedActivity.dataString)
        click(activity, "Coast in pictures")
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun podcastPageListsItsSetAndOpensAnEpisode() {
        val activity = open(Link.LinkType.BottomBarPodcast)
        assertTrue(texts(activity).containsAll(listOf("Podcasts", "Morning talk")))
        click(activity, "Morning talk")
        assertEquals("https://www.broadcaster.example/audio/morning-talk", shadowOf(activity).nextStartedActivity.dataString)
    }
}
