/*
 * The test opens the commune search screen through an intent, against a BackendServer serving the
 * backend data folder. It drives the Compose screen through its semantics tree: it types into the
 * node that accepts SetText, waits until a result mentions the city, and clicks the clickable node
 * showing it. The started intent shows which results page opened. A second activity is then opened
 * to check that the pick history survives across instances and keeps only the latest five.
 */
package zipcode

import start.roots
import start.all
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import be.galtavia.RtbfApplication
import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity
import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Commune results search (G2): the screen the search-city widget opens, created through the app's component. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ElectionsSearchTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Unlike the account tests, this one uses the data folder directly, with no copy.
        server = BackendServer(File("stubs/backend/data")).start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each round advances 50 ms of looper time and sleeps 25 ms. One call gives 1 s of looper time
     * and at least 500 ms of wall time.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * The check returns as soon as it passes. After 100 idles, about 100 s of looper time, the
     * last check is asserted with the given message.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle() }
        assertTrue(what, check())
    }



    /**
     * The unmerged tree is used so that every text stays on its own node, rather than being merged
     * into its parent's.
     */
    private fun nodes(view: View) = roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(node: SemanticsNode) = all(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun shown(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun open() = Robolectric.buildActivity(ZipCodeElectionsSearchActivity::class.java,
        Intent(app, ZipCodeElectionsSearchActivity::class.java)).setup().get().also { idle() }

    private fun pick(root: View, search: String, city: String) {
        // The first node that accepts SetText is taken as the search field.
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(search))
        until("results for $search") { shown(root).any { it.contains(city) } }
        // Of the clickable nodes whose subtree shows the city, the last one is clicked.
        nodes(root).last { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.contains(city) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aSearchListsCommunesAndAPickOpensItsResultsPage() {
        val activity = open()
        pick(activity.window.decorView, "Li", "Liège")
        var opened: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the Elvis keeps the first one
        // found instead of overwriting it with a later null.
        until("results page opened") { opened = opened ?: shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(DefaultWebViewWithTopBarActivity::class.java.name, opened!!.component!!.className)
        // The page address travels in the extras, checked here only through their toString.
        // Searching "Li" and picking Liège gives the path segment "communales/Liège-4000".
        assertTrue(opened!!.extras.toString(), opened!!.extras.toString().contains("communales/Liège-4000"))
    }

    @Test
    fun theHistoryKeepsTheFiveLatestPicks() {
        // There are six picks. With five kept, the history should lose the first one, Arlon.
        val picks = listOf("6700" to "Arlon", "1000" to "Brussels", "9000" to "Ghent", "4000" to "Liège", "7000" to "Mons", "5000" to "Namur")
        val activity = open()
        picks.forEach { (search, city) ->
            pick(activity.window.decorView, search, city)
            // Each pick's started intent is consumed, so the next wait only passes on a new one.
            until("$city opened") { shadowOf(activity).nextStartedActivity != null }
        }
        // A fresh activity shows the history read back after the picks, not state from the first
        // instance.
        val root = open().window.decorView
        until("history " + shown(root)) { shown(root).any { it.contains("Namur") } }
        // drop(1) leaves Brussels through Namur. All five must show, and Arlon must not.
        assertTrue(shown(root).toString(), picks.drop(1).all { (_, city) -> shown(root).any { it.contains(city) } })
        assertTrue(shown(root).toString(), shown(root).none { it.contains("Arlon") })
    }
}
