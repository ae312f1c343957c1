/*
 * Opens ElectionLiveUpdatesActivity against a BackendServer that serves a copy of the stub data,
 * then waits for its Compose screen to show the election results. One test reads the first
 * results. The other rewrites the served page and checks that the screen shows the new figure
 * after the main looper moves 30 s ahead.
 */
package election

import start.all
import start.roots
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import be.galtavia.RtbfApplication
import be.galtavia.liveupdate.ElectionLiveUpdatesActivity
import java.io.File
import java.time.Duration
import org.junit.After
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

/** Live results (G1): the screen the live-result widget opens, on pages/elections-2024/en-direct, created through the app's component. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ElectionLiveUpdatesTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var data: File
    private lateinit var server: BackendServer

    @Before
    fun start() {
        data = folder.newFolder("data")
        // The data is copied into a temporary folder so a test can rewrite the served files
        // without touching stubs/backend/data.
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call moves the main looper 1 s ahead in 20 steps of 50 ms and sleeps 0.5 s in real
     * time, which gives work off the main thread time to finish.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun until(what: String, check: () -> Boolean) {
        // Runs up to 100 rounds of idle, so up to 100 s of looper time, before the final check
        // fails with what.
        repeat(100) { if (check()) return; idle() }
        assertTrue(what, check())
    }



    /**
     * Collects every Text value of every unmerged semantics node in every Compose root under the
     * view, flattened; a node holding several texts gives several strings.
     */
    private fun shown(view: View) = roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun theLivePageShowsTheResultsOfTheData() {
        val activity = Robolectric.buildActivity(ElectionLiveUpdatesActivity::class.java,
            Intent(app, ElectionLiveUpdatesActivity::class.java)).setup().get()
        val root = activity.window.decorView
        until("live results " + shown(root)) { shown(root).contains("Chambre des représentants") }
        assertTrue(shown(root).toString(), shown(root).containsAll(listOf("PS", "28.4%", "MR", "25.1%")))
    }

    /** The screen fetches the page again after the page's refresh interval (30 s) and shows the changed results. */
    @Test
    fun theLivePageShowsChangedDataAfterTheRefreshInterval() {
        val activity = Robolectric.buildActivity(ElectionLiveUpdatesActivity::class.java,
            Intent(app, ElectionLiveUpdatesActivity::class.java)).setup().get()
        val root = activity.window.decorView
        // Waiting for the first results before the rewrite ensures they came from the original
        // page.
        until("live results " + shown(root)) { shown(root).contains("28.4%") }
        // Written beside and renamed over, so that a fetch under way never reads half a file.
        val page = File(data, "pages/elections-2024/en-direct.json")
        File(data, "changed.json").apply { writeText(page.readText().replace("28.4", "31.7")) }.renameTo(page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        until("refreshed results " + shown(root)) { shown(root).contains("31.7%") }
    }
}
