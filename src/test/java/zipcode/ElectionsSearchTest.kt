package zipcode

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
        server = BackendServer(File("stubs/backend/data")).start()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun until(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle() }
        assertTrue(what, check())
    }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun nodes(view: View) = roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(node: SemanticsNode) = all(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun shown(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun aSearchListsCommunesAndAPickOpensItsResultsPage() {
        val activity = Robolectric.buildActivity(ZipCodeElectionsSearchActivity::class.java,
            Intent(app, ZipCodeElectionsSearchActivity::class.java)).setup().get()
        idle()
        val root = activity.window.decorView
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Li"))
        until("results " + shown(root)) { shown(root).any { it.contains("Liège") } }
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.contains("Liège") } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var opened: Intent? = null
        until("results page opened") { opened = opened ?: shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(DefaultWebViewWithTopBarActivity::class.java.name, opened!!.component!!.className)
        assertTrue(opened!!.extras.toString(), opened!!.extras.toString().contains("communales/Liège-4000"))
    }
}
