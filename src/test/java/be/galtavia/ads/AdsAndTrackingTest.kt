/*
 * Tests banner ads, the advertising cookie, the trackers an opened article reaches and the remote
 * switch for the observability agent, all against a BackendServer. The @Before method clears the
 * events that Firebase Analytics, Chartbeat and Gemius recorded, then copies the stub data into a
 * temporary folder. Because of that copy, a test can edit files before it starts `server` itself.
 * Every test assigns `server`, which the @After method relies on to stop it. The `until` helper
 * drives everything asynchronous: it advances the main looper while the server's threads answer.
 */
package be.galtavia.ads

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.home.HomeViewModel
import app.link.Link
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import be.galtavia.articledetail.ArticleDetailActivity
import be.galtavia.page.PageFragment
import com.chartbeat.androidsdk.Tracker
import com.gemius.sdk.Gemius
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import component.AppComponent
import events.EventSenderImpl
import tagger.TaggerSdk
import com.smartadserver.android.library.ui.SASBannerView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import start.screenTexts
import start.views

/** Banner ads with their keywords and events (J1-J4) and the trackers an opened article reaches (K3, K4). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AdsAndTrackingTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * The application object under test; its analytics instance is the one whose logged events the
     * tests read.
     */
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    private lateinit var data: File
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // Earlier tests may have logged events. Later assertions use single() on event names, so
        // leftover events would make them fail.
        FirebaseAnalytics.getInstance(app).clear()
        Tracker.reset()
        Gemius.reset()
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Polls `done` for up to 10 seconds. Each round advances the main looper's clock by 50 ms and
     * sleeps 20 ms so server threads can progress. The final done() call lets a condition met
     * right at the deadline still count. On timeout it returns false, so the assertTrue around it
     * fails.
     */
    private fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        return done()
    }

    /** The page at the window's size: the home screen's page holder (an AndroidView) is measured at 0x0 under Robolectric. */
    private fun layOut(page: PageFragment): View = page.requireView().apply {
        // Measures the page exactly at the root view's size and lays it out at 0,0, so that
        // views() and screenTexts() find children with real sizes.
        val root = rootView
        measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** The Belgium tab of the home screen, as a user opens it. */
    private fun belgiumPage(): PageFragment {
        server = BackendServer(data).start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the home screen's first PageFragment before switching tabs, so the click lands
        // on a running activity.
        until { activity.supportFragmentManager.fragments.any { it is PageFragment } }
        // Taps the Belgium bottom-bar entry through the HomeViewModel, the same path a user's tap
        // takes.
        ViewModelProvider(activity)[HomeViewModel::class.java].onItemClicked(Link("Belgium", Link.LinkType.BottomBarHome, "belgium", null, null))
        // The earlier home PageFragment stays in the manager, so the newest one is the Belgium
        // page. This is a function rather than a value so that each call sees the fragments as
        // they are at that moment.
        fun last() = activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().last()
        // Ready once the newest page has a view and its laid-out texts include "Belgium".
        until { last().view != null && screenTexts(layOut(last())).contains("Belgium") }
        return last()
    }

    @Test
    fun pageLeaderboardAsksTheMetadatasPageWithTheAudienceKeywordsAndTracksItShownAndClicked() {
        val page = belgiumPage()
        // Waits until some banner on the page holds a loaded ad, that is, its currentAd is not
        // null.
        assertTrue(until { views(layOut(page)).filterIsInstance<SASBannerView>().any { it.currentAd != null } })
        val placement = views(layOut(page)).filterIsInstance<SASBannerView>().first().currentAd!!.placement
        // Site, page and format ids of the placement. The page id 2222 is the one
        // pages/belgium.json holds; the hidden-banner test rewrites that same value.
        assertEquals(listOf(462763L, 2222L, 105414L), listOf(placement.siteId, placement.pageId, placement.formatId))
        // Two audience keywords, each written as 1px=value, plus one ctx= context keyword, joined
        // by semicolons.
        assertEquals("1px=sport;1px=culture;ctx=football", placement.keywordTargeting)
        assertTrue(until { FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "ad_shown" } })
        // single() also checks that exactly one ad_shown event was logged. Its rmb_id is the page
        // id and its format is the format id from the placement above.
        val shown = FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "ad_shown" }.params
        assertEquals(listOf("2222", "105414"), listOf(shown.get("rmb_id").toString(), shown.get("format").toString()))
        // Clicking the same banner must log one ad_clicked event carrying the same two ids.
        views(layOut(page)).filterIsInstance<SASBannerView>().first().performClick()
        assertTrue(until { FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "ad_clicked" } })
        val clicked = FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "ad_clicked" }.params
        assertEquals(listOf("2222", "105414"), listOf(clicked.get("rmb_id").toString(), clicked.get("format").toString()))
    }

    @Test
    fun leaderboardWithNoAdToDeliverIsHidden() {
        // Setting the page's pageId to 0 in the served metadata leaves the banner with no ad to
        // deliver.
        File(data, "pages/belgium.json").let { it.writeText(it.readText().replace("\"pageId\": 2222", "\"pageId\": 0")) }
        val page = belgiumPage()
        // The banner view must disappear from the laid-out page. The next two checks then show
        // that neither its "Publicité" label nor an ad_shown event remains.
        assertTrue(until { views(layOut(page)).none { it is SASBannerView } })
        assertTrue(screenTexts(layOut(page)).none { it.contains("Publicité") })
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.none { it.name == "ad_shown" })
    }

    @Test
    fun webCookiesCarryTheInstallationsAdvertisingId() {
        server = BackendServer(data).start()
        // Only the activity's setup is needed; the test does not keep the activity.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Reads the cookies for the site, splits them into name=value pairs and returns the value
        // of RTBF_ADVERTISING_ID. It returns null while there is no cookie or no such pair.
        fun id() = CookieManager.getInstance().getCookie("https://www.broadcaster.example")?.split("; ")
            ?.firstOrNull { it.startsWith("RTBF_ADVERTISING_ID=") }?.substringAfter('=')
        assertTrue(until { id() != null })
        // Thirty-six characters of lowercase hex and dashes, the length of a UUID's text form. The
        // value itself is the failure message.
        assertTrue(id()!!, Regex("[0-9a-f-]{36}").matches(id()!!))
    }

    @Test
    fun openedArticleReachesGemiusChartbeatAnd1plusXWithItsMetadata() {
        server = BackendServer(data).start()
        // The list of events the tagger's sender records. It is written from another thread, so
        // every read below locks on it.
        val sent = (TaggerSdk.getEventSender() as EventSenderImpl).sent
        // A view link opens MainActivity, which starts ArticleDetailActivity.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broadcaster.example/article/1234-storm-over-the-coast"))).setup()
        // Drains the started intents up to the article one, skipping any others. first() throws if
        // none of them is that activity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ArticleDetailActivity::class.java.name }
        Robolectric.buildActivity(ArticleDetailActivity::class.java, started).setup()
        // Gemius must record a page view event that names article-1234.
        assertTrue(until { Gemius.getEvents().any { it.startsWith("page view") && "article-1234" in it } })
        // Chartbeat must receive "belgium" as the only section and "Newsroom" as the only author.
        assertTrue(until { Tracker.getSections() == listOf("belgium") })
        assertEquals(listOf("Newsroom"), Tracker.getAuthors())
        // the home page behind it sends its own page event first
        val canonical = "https://www.broadcaster.example/article/storm-over-the-coast-1234"
        assertTrue(until { synchronized(sent) { sent.any { it.type == "article" && it.payload["ITEM_URI"] == canonical } } })
        // The article event's payload carries the title and "belgium" as its first-level category.
        val article = synchronized(sent) { sent.first { it.type == "article" && it.payload["ITEM_URI"] == canonical } }.payload
        assertEquals(listOf("Storm over the coast", "belgium"), listOf(article["title"], article["category_lvl1"]))
    }

    @Test
    fun observabilityAgentStartsOnlyWhenTheRemoteConfigurationSwitchesItOn() {
        server = BackendServer(data).start()
        // About one second of app startup without touching remote config; the agent must not have
        // started on its own.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertNull(AppComponent.startedWith)
        // Sets observability_enabled to "true" as a remote-config default. Calling
        // initializeObservabilityAgent again then re-reads it, and the agent must start with the
        // key "p1".
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("observability_enabled" to "true"))
        app.initializeObservabilityAgent(app)
        assertTrue(until { AppComponent.startedWith != null })
        assertEquals("p1", AppComponent.startedWith!!.key)
    }
}
