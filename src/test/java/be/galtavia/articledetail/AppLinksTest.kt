/*
 * Tests how links move into, around and out of the app: links delivered to MainActivity, links
 * tapped inside web pages and the generic web page activities. The @Before method resets Didomi
 * consent, initializes the app's consent manager again and clears logged analytics. It leaves the
 * settings DataStore holding only onboardingVersionKey = 1, then starts a BackendServer on the
 * unedited stub data. Activities are checked through Robolectric's queue of started intents.
 * `started()` drains that queue, so each call sees only the intents started since the previous
 * call.
 */
package be.galtavia.articledetail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsModule
import app.di2.ViewIds
import app.home.HomeViewModel
import app.homescreen.HomeTab
import app.link.Link
import app.settings.SettingsStore as DataSettingsStore
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import be.galtavia.defaultwebview.ui.DefaultWebViewActivity
import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity
import be.galtavia.shows.ui.ShowsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import io.didomi.sdk.Didomi
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode

/** Links that open the app (B1), outside links (B4), the generic web page (B5) and the shows catalogue (B6). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppLinksTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        Didomi.getInstance().reset()
        app.consentManager.initialize()
        FirebaseAnalytics.getInstance(app).clear()
        // runBlocking waits until the DataStore edit is written before the server and any activity
        // start. The clear() call drops settings left by earlier tests in the same process.
        runBlocking { SettingsModule.provideSettingsStore(app).dataStore.edit { it.clear(); it[DataSettingsStore.Companion.onboardingVersionKey] = 1 } }
        server = BackendServer(File("stubs/backend/data")).start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Forty rounds of idling the main looper with 25 ms sleeps, giving about one second for posted
     * work and server answers.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun home(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * generateSequence stops at the first null, so this returns every queued intent and leaves the
     * queue empty.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * The last address loaded by the WebView with the id ViewIds.webview, parsed so that its path
     * and query can be read.
     */
    private fun loadedUrl(activity: android.app.Activity): Uri = Uri.parse(shadowOf(activity.findViewById<WebView>(ViewIds.webview)).lastLoadedUrl)

    @Test
    fun linksDeliveredToTheRunningAppOpenTheirArticleOrRadio() {
        val controller = home()
        // Discards the intents from startup so that only those caused by the new intents below are
        // counted.
        started()
        // The applinks form carries the real address, encoded, in its target_url query parameter.
        // The next intent carries only an article_id extra and no link.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("newsapp://applinks?target_url=" + Uri.encode("https://www.broadcaster.example/article/55-budget"))))
        controller.newIntent(Intent().putExtra("article_id", 77L))
        // Both intents must start ArticleDetailActivity. Sorting by article_id, with -1 when it is
        // missing, keeps the check independent of start order, and the map asserts each intent's
        // component on the way.
        assertEquals(listOf(55L, 77L), started().sortedBy { it.getLongExtra("article_id", -1) }.map { assertEquals(ArticleDetailActivity::class.java.name, it.component!!.className); it.getLongExtra("article_id", -1) })

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broadcaster.example/radio-en-direct")))
        // A live-radio link starts no activity. Instead it sets the HomeViewModel's reload tab to
        // RadioList.
        assertEquals(HomeTab.RadioList, ViewModelProvider(controller.get())[HomeViewModel::class.java].getUiState().value.reload)
    }

    @Test
    fun dossierLinkAtLaunchOpensTheDossierPage() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broadcaster.example/dossier/12-elections"))).setup()
        idle()
        // A dossier link at launch is expected to start NavigationActivity twice.
        assertEquals(listOf("be.galtavia.navigation.NavigationActivity", "be.galtavia.navigation.NavigationActivity"), started().map { it.component!!.className })
    }

    @Test
    fun videoLinkInAPagePrefersTheVideoAppAndCountsAsOutsideLinkAndAnArticleLinkStaysInTheApp() {
        val video = Uri.parse("https://www.broadcaster.example/video/3001-match")
        // Two apps resolve the video address: another player and be.galtavia.auvio. The open must
        // pick be.galtavia.auvio, even though it is registered second.
        listOf("org.other.player", "be.galtavia.auvio").forEach { pkg ->
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, video), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Player" }
            })
        }
        val page = Robolectric.buildActivity(DefaultWebViewActivity::class.java,
            DefaultWebViewActivity.createIntent(app, URL("https://www.broadcaster.example/webview/android/cgu/"))).setup().get()
        idle()
        // Links tapped in the page go through this client, so calling handleDeepLink stands in for
        // a tap.
        val client = shadowOf(page.findViewById<WebView>(ViewIds.webview)).webViewClient as app.navigation.NavigationWebViewClient
        client.handleDeepLink(video)
        idle()
        val opened = started().last()
        // The video intent is pinned to the video app's package and keeps the video address as its
        // data.
        assertEquals("be.galtavia.auvio", opened.`package`)
        assertEquals(video, opened.data)
        // An article link opens in this app, pinned to its package and marked as coming from it.
        client.handleDeepLink(Uri.parse("https://www.broadcaster.example/article/55-budget"))
        idle()
        val inApp = started().last()
        assertEquals(app.packageName, inApp.`package`)
        assertEquals(Uri.parse("android-app://" + app.packageName), inApp.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER))
        // Only the video link counts as an outside link. The article link, which stayed in the
        // app, logs no general_open_external_link event.
        assertEquals(listOf(video.toString()), FirebaseAnalytics.getInstance(app).loggedEvents
            .filter { it.name == "general_open_external_link" }.map { it.params.getString("url") })
    }

    @Test
    fun genericWebPagesLoadTheirAddressWithTheConsentQuery() {
        val page = Robolectric.buildActivity(DefaultWebViewActivity::class.java,
            DefaultWebViewActivity.createIntent(app, URL("https://www.broadcaster.example/webview/android/cgu/"))).setup().get()
        idle()
        // The page was created with the address ending in "/cgu/", but the loaded path has no
        // trailing slash. Its query also turns off the consent notice.
        assertEquals("/webview/android/cgu", loadedUrl(page).path)
        assertEquals("false", loadedUrl(page).getQueryParameter("didomiConfig.notice.enable"))

        val model = ViewModelProvider(home().get())[HomeViewModel::class.java]
        started()
        // A Webview link with the relative path "/meteo" opens DefaultWebViewWithTopBarActivity,
        // which loads it under /webview/android.
        model.onItemClicked(Link("Weather", Link.LinkType.Webview, "/meteo"))
        idle()
        // single() also checks that the click started exactly one activity.
        val withTopBar = started().single()
        assertEquals(DefaultWebViewWithTopBarActivity::class.java.name, withTopBar.component!!.className)
        val topBarPage = Robolectric.buildActivity(DefaultWebViewWithTopBarActivity::class.java, withTopBar).setup().get()
        idle()
        assertEquals("/webview/android/meteo", loadedUrl(topBarPage).path)

        // An Emission link with no path opens ShowsActivity, which loads
        // /webview/android/emissions.
        model.onItemClicked(Link("Shows", Link.LinkType.Emission, null))
        idle()
        val shows = Robolectric.buildActivity(ShowsActivity::class.java, started().single()).setup().get()
        idle()
        assertEquals("/webview/android/emissions", loadedUrl(shows).path)
    }
}
