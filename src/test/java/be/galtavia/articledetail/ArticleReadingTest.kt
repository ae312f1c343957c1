/*
 * Tests reading an article opened from a link: its page address, consent query, cookie and screen
 * event, the error text, the text size, sharing and the actions inside the page. The @Before
 * method resets Didomi consent, the consent manager, logged analytics and the settings DataStore,
 * then starts a BackendServer on the stub data. Every test goes through articleFromLink. That
 * helper lets MainActivity handle the link, then builds ArticleDetailActivity from the intent
 * MainActivity started, so both activities run the same way they would for a user.
 */
package be.galtavia.articledetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.articledetail.di.ArticleDetailDialogFragment
import app.di.SettingsModule
import app.di2.ViewIds
import app.navigation.NavigationWebViewClient
import app.settings.SettingsStore as DataSettingsStore
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.FirebaseAnalytics
import io.didomi.sdk.Didomi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import start.screenTexts

/** Reading an article (C9), its text size (C10) and share (C11), opened from a link MainActivity handles (B1). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ArticleReadingTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        Didomi.getInstance().reset()
        app.consentManager.initialize()
        FirebaseAnalytics.getInstance(app).clear()
        // Leaves only onboardingVersionKey = 1 in the settings. runBlocking makes sure the write
        // has finished before the activities read it.
        runBlocking { SettingsModule.provideSettingsStore(app).dataStore.edit { it.clear(); it[DataSettingsStore.Companion.onboardingVersionKey] = 1 } }
        server = BackendServer(File("stubs/backend/data")).start()
    }

    @After
    fun stop() = server.stop()

    /**
     * About one second of main-looper idling in 25 ms steps, so server answers are delivered and
     * their results posted.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /** The article activity MainActivity starts for a link, built from the intent it started. */
    private fun articleFromLink(link: String): ActivityController<ArticleDetailActivity> {
        // Activities started before the article are skipped by the filter below. first() throws if
        // no ArticleDetailActivity was started.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        idle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ArticleDetailActivity::class.java.name }
        return Robolectric.buildActivity(ArticleDetailActivity::class.java, started).setup().also { idle() }
    }

    private fun webView(activity: ArticleDetailActivity): WebView = activity.findViewById(ViewIds.webview)

    @Test
    fun articleLinkOpensTheArticlePageWithConsentQueryCookiesAndTrackers() {
        val activity = articleFromLink("https://www.broadcaster.example/article/1234-storm-over-the-coast").get()
        // The address the article's WebView last loaded.
        val url = Uri.parse(shadowOf(webView(activity)).lastLoadedUrl)
        // The page path keeps only the article id 1234 from the link and drops the slug.
        assertEquals("/webview/android/article/1234", url.path)
        assertEquals("false", url.getQueryParameter("didomiConfig.notice.enable"))
        // The site's cookies must carry RTBF_CONTEXT=android when the article loads.
        assertTrue(CookieManager.getInstance().getCookie("https://www.broadcaster.example").contains("RTBF_CONTEXT=android"))
        // single() checks that exactly one screen_view event named "article" was logged. Its
        // screen_class must be ArticleDetailFragment.
        val screen = FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "screen_view" && it.params.getString("screen_name") == "article" }
        assertEquals("ArticleDetailFragment", screen.params.getString("screen_class"))
        assertFalse(screenTexts(activity.window.decorView).contains("Impossible de charger cet article."))
    }

    @Test
    fun articleWithoutMetadataShowsTheErrorText() {
        // The served data has no metadata for article 999.
        val activity = articleFromLink("https://www.broadcaster.example/article/999-unknown").get()
        assertTrue(screenTexts(activity.window.decorView).contains("Impossible de charger cet article."))
        // When the article fails to load, the error text shows and no article screen_view event is
        // logged.
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.none { it.name == "screen_view" && it.params.getString("screen_name") == "article" })
    }

    @Test
    fun chosenTextSizeIsKeptAndAppliedToTheWebView() {
        val controller = articleFromLink("https://www.broadcaster.example/article/1234-storm-over-the-coast")
        val activity = controller.get()
        // By default the WebView's zoom is 100 and the slider in the text-size dialog sits at 1.
        assertEquals(100, webView(activity).settings.textZoom)
        shadowOf(activity).clickMenuItem(ViewIds.change_text_size)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("text_size_selection") as ArticleDetailDialogFragment
        val slider = dialog.requireView().findViewById<Slider>(ViewIds.text_size_slider)
        assertEquals(1f, slider.value)
        // Moving the slider from 1 to 2 turns the WebView's zoom from 100 to 120.
        slider.value = 2f
        idle()
        assertEquals(120, webView(activity).settings.textZoom)
        // The first activity is destroyed before the article is opened again. A zoom of 120 on the
        // new activity therefore shows that the chosen size outlives the activity.
        controller.pause().stop().destroy()
        val again = articleFromLink("https://www.broadcaster.example/article/1234-storm-over-the-coast").get()
        assertEquals(120, webView(again).settings.textZoom)
    }

    @Test
    fun shareOpensAChooserWithTheArticleLink() {
        val activity = articleFromLink("https://www.broadcaster.example/article/1234-storm-over-the-coast").get()
        // The share action starts a chooser. The intent it wraps carries the title, a blank line
        // and the article's canonical address, with the slug before the id.
        shadowOf(activity).clickMenuItem(ViewIds.share)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Storm over the coast\n\nhttps://www.broadcaster.example/article/storm-over-the-coast-1234", text)
    }

    /** B3: the page's own actions (full screen iframe, login wall, redirect) reach the app, not the browser. */
    @Test
    fun linksInsideTheArticleAreRoutedByTheirAction() {
        val activity = articleFromLink("https://www.broadcaster.example/article/1234-storm-over-the-coast").get()
        val client = shadowOf(webView(activity)).webViewClient as NavigationWebViewClient
        // open-iframe hides the action bar and close-iframe shows it again. Neither one starts an
        // activity, which the null check below confirms.
        client.handleDeepLink(Uri.parse("rtbf://open-iframe"))
        assertFalse(activity.supportActionBar!!.isShowing)
        client.handleDeepLink(Uri.parse("rtbf://close-iframe"))
        assertTrue(activity.supportActionBar!!.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        // The login action starts LoginWizardActivity; only the last part of its class name is
        // compared.
        client.handleDeepLink(Uri.parse("rtbf://login"))
        assertEquals("LoginWizardActivity", shadowOf(app).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))

        // The redirect action opens the address in its url query parameter, and nothing else is
        // started. After idling, that address is the only outside link logged.
        client.handleDeepLink(Uri.parse("rtbf://redirect?url=https://www.example.org/elsewhere"))
        assertEquals("https://www.example.org/elsewhere", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
        idle()
        assertEquals(listOf("https://www.example.org/elsewhere"), FirebaseAnalytics.getInstance(app).loggedEvents
            .filter { it.name == "general_open_external_link" }.map { it.params.getString("url") })
    }
}
