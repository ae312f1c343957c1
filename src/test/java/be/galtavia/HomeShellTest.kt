package be.galtavia

import start.roots
import start.all
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import app.homescreen.HomeTab
import app.link.Link
import backend.BackendServer
import be.galtavia.defaultwebview.ui.DefaultWebViewFragment
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.page.PageFragment
import androidx.core.view.isVisible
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

/** The home shell of MainActivity through the app's component: drawer (A3), back (A4), terms and support (I4), rating (I5). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HomeShellTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File

    @Before
    fun copyData() {
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        // Prepends two entries to the drawer's bottom list in the copied menu; the outside link's
        // value carries a leading slash that the address opened later is expected to lack.
        File(data, "menu.json").writeText(File(data, "menu.json").readText().replace(
            """"bottomlist": [""",
            """"bottomlist": [
                {"link": {"label": "Rate the app", "type": "RankApp"}, "childList": []},
                {"link": {"label": "Our site", "value": "/https://www.example.org/site", "type": "Externe"}, "childList": []},"""))
    }

    @After
    fun stopBackend() = server.stop()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * The server starts before the activity, since the page state is checked right after setup
     * returns.
     */
    private fun home(): MainActivity {
        server = BackendServer(data).start()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The drawer's sections come from the menu data, each entry goes through the view model the activity holds to its
     * route or outside link. (The opened drawer's sheet lays its content out at size 0 under Robolectric, so its
     * entries are taken from the sections the drawer is given rather than clicked.)
     */
    @Test
    fun drawerEntriesOpenTheirRouteOrOutsideLink() {
        val activity = home()
        click(activity, "Menu")
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The labels come from the drawer state held in the view model; the two inserted entries
        // follow Weather, Newsletters and Radio and come before the rest of the bottom list.
        val links = model.getUiState().value.menuViewData!!.drawer.flatMap { it.items }.map { it.link }
        assertEquals(listOf("Weather", "Newsletters", "Radio", "Rate the app", "Our site", "Terms of use", "Facebook", "5.19.3.7"), links.map { it.label })

        model.onItemClicked(links.single { it.label == "Rate the app" })
        idle()
        // The rating entry is checked by action and host only, so the full store address is not
        // pinned.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)

        model.onItemClicked(links.single { it.label == "Our site" })
        idle()
        assertEquals("https://www.example.org/site", shadowOf(activity).nextStartedActivity.dataString)

        // The footer's terms entry (labelled with the app version) opens the terms in the web view route.
        model.onItemClicked(links.last())
        idle()
        // single() fails if the route left no DefaultWebViewFragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DefaultWebViewFragment>().single()
        assertEquals("https://www.broadcaster.example/cgu/", page.requireArguments().getParcelable<android.net.Uri>("web_view_uri").toString())
    }

    @Test
    fun backReturnsToThePreviousTabBeforeLeaving() {
        val activity = home()
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        model.onItemClicked(Link("Belgium", Link.LinkType.BottomBarHome, "belgium", null, null))
        idle()
        // The Belgium link is built by hand with type BottomBarHome; the reload field shows which
        // tab the model last selected.
        assertEquals(HomeTab.Page("belgium"), model.getUiState().value.reload)

        activity.onBackPressed()
        idle()
        assertEquals(HomeTab.Page("home"), model.getUiState().value.reload)
        assertFalse(activity.isFinishing)

        // With the home tab showing, back leaves instead of switching tabs, so no idling is needed
        // before the check.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedPageLoadOffersTheSupportPage() {
        // Without the home page file the page request fails, so the PageFragment shows its
        // ErrorView right after start-up.
        File(data, "pages/home.json").delete()
        val activity = home()
        val error = activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().single()
            .requireView().findViewById<ErrorView>(be.galtavia.R.id.error_view)
        assertTrue(error.isVisible)
        error.findViewById<View>(app.ui2.ViewIds.contact_us).performClick()
        val support = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, support.action)
        assertEquals("support.broadcaster.example", support.data!!.host)
    }

    /** Performs the click of the clickable node whose merged texts or description hold the label. */
    private fun click(activity: MainActivity, label: String) {
        // Starts from the merged root semantics node, so a clickable node also carries the texts
        // and descriptions of the children merged into it.
        val node = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }
        // The click action is invoked directly instead of through a touch event, then the looper
        // is idled so that navigation it posts has run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }



}
