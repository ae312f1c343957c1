package be.galtavia.page

import start.BackendWithData
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import app.link.Link
import be.galtavia.MainActivity
import be.galtavia.articledetail.ArticleDetailActivity
import be.galtavia.navigation.NavigationActivity
import be.galtavia.navigation.NavigationParams
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.screenTexts
import start.views
import start.boundItems
import start.tap
import be.galtavia.login.LoginWizardActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/** The widgets of a page (C2, C3, C14) drawn from the backend stand-in's pages, and where their taps lead. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class WidgetsTest {
    @get:Rule
    val backend = BackendWithData()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun home(): Pair<MainActivity, HomeViewModel> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity to ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    /** The Belgium tab's widget items, bound by the page's adapter and attached to the window (the list is not laid out here). */
    private fun belgium(): Pair<MainActivity, List<View>> {
        val (activity, model) = home()
        model.onItemClicked(Link("Belgium", Link.LinkType.BottomBarHome, "belgium", null, null))
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().last()
        val items = boundItems(page.requireView())
        items.forEach { (activity.window.decorView as ViewGroup).addView(it) }
        idle()
        return activity to items
    }

    private fun List<View>.withText(text: String) = flatMap { views(it) }.first { (it as? TextView)?.text?.toString() == text }

    /** Taps the Compose node holding [text] in the item that shows it. */
    private fun List<View>.tap(text: String) = tap(first { text in screenTexts(it) }, text)

    private fun MainActivity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun Intent.params() = getParcelableExtra<NavigationParams>("extra_params")

    /**
     * The Belgium tab's page: an article opens the article, the list's "more" button and its title its dossier, a hot topic its tag or
     * dossier, the two-actions banner and a white-label partner their links.
     */
    @Test
    fun belgiumTabWidgetsOpenTheirTargets() {
        val (activity, items) = belgium()

        (items.withText("Parliament votes the budget").parent as View).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        activity.next().let {
            assertEquals(ArticleDetailActivity::class.java.name, it.component!!.className)
            assertEquals(1L, it.getLongExtra("article_id", 0))
        }

        items.flatMap { views(it) }.first { it.id == app.di2.ViewIds.button }.performClick()
        assertEquals(NavigationParams.FromDossierId(11, true), activity.next().params())
        items.tap("BELGIUM")
        assertEquals(NavigationParams.FromDossierId(11, true), activity.next().params())
        assertEquals(listOf("button", "title"), FirebaseAnalytics.getInstance(activity).loggedEvents
            .filter { it.name == "widget_article_list_more_clicked" }.map { it.params.getString("type") })

        (items.withText("Budget")).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        assertEquals(NavigationParams.FromTagId(103), activity.next().params())
        items.flatMap { views(it) }.last { (it as? TextView)?.text?.toString() == "Politics" }.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        assertEquals(NavigationParams.FromDossierId(11, false), activity.next().params())

        items.flatMap { views(it) }.first { it.id == app.di2.ViewIds.button_primary }.performClick()
        assertEquals("https://donate.broadcaster.example/", activity.next().dataString)
        items.flatMap { views(it) }.first { it.id == app.di2.ViewIds.button_secondary }.performClick()
        assertEquals("https://challenge.broadcaster.example/", activity.next().dataString)

        items.flatMap { views(it) }.first { it.id == app.di2.ViewIds.clickable_container }.performClick()
        assertEquals("https://partner-one.example/", activity.next().dataString)
    }

    /** A login banner (added to the test's copy of the Belgium page): its button logs the click and opens the sign-in wizard. */
    @Test
    fun loginBannerButtonLogsTheClickAndOpensTheSignIn() {
        val page = File(backend.data, "pages/belgium.json")
        page.writeText(page.readText().replace("\"widgets\": [",
            "\"widgets\": [{\"id\": \"w9\", \"position\": 5, \"type\": \"WIDGET_TYPE_630\", \"configuration\": {\"title\": \"Join us\", \"urlLabel\": \"Sign in\"}}, "))
        val (activity, items) = belgium()
        items.tap("Sign in")

        val event = FirebaseAnalytics.getInstance(activity).loggedEvents.single { it.name == "widget_loginbanner_clicked" }
        assertEquals("w9", event.params.getString("widget_id"))
        assertEquals(LoginWizardActivity::class.java.name, activity.next().component!!.className)
    }
}
