package be.galtavia.feed

import start.roots
import start.all
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.newsfeed.NewsFeedActivity
import be.galtavia.newsfeed.NewsFeedFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The continuous news feed (C8): pages of the selected thematic filter, its day headers and ad rows, its filters and its links. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsFeedTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File

    @Before
    fun startBackend() {
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        // Ten more politics articles on the day before: with the two of the data, the feed takes two of its pages.
        for (i in 5..14) File(data, "articles/$i.json").writeText(
            """{"id": $i, "title": "Minister speaks, hour $i", "type": "STANDARD", "publishedFrom": "2025-03-02T${"%02d".format(i)}:00:00+01:00",
               "majorUpdatedAt": "2025-03-02T${"%02d".format(i)}:00:00+01:00", "dossierId": 11, "dossierSlug": "politics"}""")
        server = BackendServer(data).start()
    }

    @After
    fun stopBackend() = server.stop()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /** A /en-continu/{slug} link opens the feed activity on that filter; a feed that fails to load shows the error view. */
    @Test
    fun linkOpensTheFeedOnItsFilterAndAFailedLoadShowsTheError() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broadcaster.example/en-continu/sport"))
        val activity = Robolectric.buildActivity(NewsFeedActivity::class.java, link).setup().get().also { idle() }
        val feed = activity.supportFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().single()
        val tabs = feed.requireView().findViewById<TabLayout>(be.galtavia.R.id.tabs)
        assertEquals("Sport", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        val titles = texts(items(feed.requireView().findViewById(be.galtavia.R.id.recycler_view)))
        assertEquals(listOf("Local club wins the cup"), titles.filter { it.contains("cup") || it.contains("budget") })

        server.stop()
        val offline = Robolectric.buildActivity(NewsFeedActivity::class.java, link).setup().get().also { idle() }
        val error = offline.supportFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().single()
            .requireView().findViewById<ErrorView>(be.galtavia.R.id.error_view)
        server = BackendServer(data).start()
        assertTrue(error.isVisible)
    }

    /**
     * The bottom bar's "En continu" tab opens the feed on its first filter: its first page with day headers, the
     * leaderboard under the first header and the article-with-ad rows at the 3rd and 8th articles; scrolling through
     * it loads the next page; the Sport filter narrows the list to its article.
     */
    @Test
    fun bottomBarTabOpensTheFeedWhichPagesAndFilters() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        click(activity, "En continu")
        val feed = activity.supportFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().single()
        val tabs = feed.requireView().findViewById<TabLayout>(be.galtavia.R.id.tabs)
        assertEquals("Politics", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        val list = feed.requireView().findViewById<RecyclerView>(be.galtavia.R.id.recycler_view)
        val adapter = (list.adapter as ConcatAdapter).adapters.first()
        waitFor { (0 until adapter.itemCount).count { adapter.getItemViewType(it).isArticle() } == 10 }
        val header = be.galtavia.R.layout.news_feed_date_header
        val start = be.galtavia.R.layout.news_feed_day_start_item
        val article = be.galtavia.R.layout.widget_component_news_feed_article_item
        val withAd = be.galtavia.R.layout.news_feed_article_with_imu_item
        assertEquals(listOf(header, be.galtavia.R.layout.ad_leaderboard_item, start, article, article, be.galtavia.R.layout.news_feed_day_end_item,
            header, start, withAd, article, article, article, article, withAd, article, article), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertFalse(texts(items(list)).contains("Minister speaks, hour 5"))

        waitFor { viewTypes(list).count { it.isArticle() } == 12 }
        assertTrue(texts(items(list)).contains("Minister speaks, hour 5"))

        tabs.getTabAt(1)!!.select()
        waitFor { viewTypes(list) == listOf(header, start, article) }
        assertTrue(texts(items(list)).contains("Local club wins the cup"))
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25)
        }
    }

    private fun Int.isArticle() = this == be.galtavia.R.layout.widget_component_news_feed_article_item || this == be.galtavia.R.layout.news_feed_article_with_imu_item

    /** Binds every row as the list would while scrolled through (which asks for the next page), then gives the row types. */
    private fun viewTypes(list: RecyclerView): List<Int> {
        items(list)
        idle()
        val adapter = (list.adapter as ConcatAdapter).adapters.first()
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    /** The item views of a list, each bound by its adapter as the list would (the list itself is not laid out here). */
    private fun items(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView
        }
    }

    private fun texts(views: List<View>) = views.flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun click(activity: FragmentActivity, label: String) {
        val node = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }


}
