package be.galtavia.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The menu's elections tab and its election widgets (G4). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ElectionsPageTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        val data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
    }

    @After
    fun stopBackend() = server.stop()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickables(it) }

    /** The commune search widget shows its title and a tap on it opens the commune search. */
    @Test
    fun communeSearchWidgetOpensTheSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        model.onItemClicked(model.getUiState().value.menuViewData!!.topbar.single { it.link.label == "Elections" }.link)
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().lastOrNull { it.arguments?.getParcelable<PageType>("page_type") == PageType.Slug("elections") } }
        repeat(50) { if (page()?.view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter?.itemCount ?: 0 == 0) idle() }
        // The list is not laid out under the test's window, so the widget's item is bound and attached to the window here.
        val list = views(page()!!.requireView()).filterIsInstance<RecyclerView>().first()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        (activity.window.decorView as ViewGroup).addView(holder.itemView)
        idle()
        assertTrue(screenTexts(holder.itemView).toString(), "COMMUNAL ELECTIONS" in screenTexts(holder.itemView))
        val root = views(holder.itemView).filterIsInstance<RootForTest>().first()
        clickables(root.semanticsOwner.unmergedRootSemanticsNode).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(ZipCodeElectionsSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
