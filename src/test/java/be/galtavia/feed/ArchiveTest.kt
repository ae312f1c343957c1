/*
 * Runs the archive screens in Robolectric against a BackendServer started over a fresh copy of the
 * stub data for each test. Each test builds an activity and steps the main looper with idle so the
 * backend's answers arrive and the fragments attach. It then finds the ArchiveFragment in the
 * fragment tree and reads its list's texts by creating and binding every adapter row by hand. The
 * checks compare those titles against one article that must appear and one from another tag or
 * dossier that must not.
 */
package be.galtavia.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.home.HomeViewModel
import app.link.Link
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.archive.ArchiveFragment
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.navigation.NavigationActivity
import be.galtavia.navigation.NavigationFragment
import be.galtavia.navigation.NavigationParams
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

/** The archive (C7): the paged articles of a tag or dossier, newest first, under their header. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ArchiveTest {
    /**
     * TemporaryFolder gives each test a new folder and deletes it after the test, so edits to the
     * copied data never reach another test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File

    /**
     * The stubs are copied before the server starts, so the server reads the per-test copy and
     * never the checked-in folder.
     */
    @Before
    fun startBackend() {
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
    }

    /**
     * JUnit runs this even when the test fails, so a failed test does not leave its server
     * running.
     */
    @After
    fun stopBackend() = server.stop()

    /**
     * Each round advances the main looper clock by 50 ms and sleeps 25 ms of real time, so 40
     * rounds give about 2 s of looper time and 1 s for the backend's threads to answer.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /** A dossier without a page of its own opens its archive under the navigation screen, under the dossier's label. */
    @Test
    fun dossierOpensItsArchiveUnderItsLabel() {
        // The archive helper uses single, so it throws unless there is exactly one
        // NavigationFragment holding exactly one ArchiveFragment.
        val archive = navigation(NavigationParams.FromDossierSlug("sport", false)).archive()
        val titles = texts(items(archive.requireView().findViewById(be.galtavia.R.id.recycler_view)))
        assertTrue(titles.toString(), titles.containsAll(listOf("Sport", "Local club wins the cup")))
        assertFalse(titles.contains("Parliament votes the budget"))

    }

    /** An archive link of the home screen (a tag's slug without a dossier id) opens the tag's archive in the home's own navigation. */
    @Test
    fun homeArchiveLinkOpensTheTagsArchive() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // This sends the Archive link straight to the home view model, with slug "budget" and both
        // ids null, rather than clicking a view.
        ViewModelProvider(home)[HomeViewModel::class.java].onItemClicked(Link("Budget", Link.LinkType.Archive, "budget", null, null))
        // The deadline is 10 s of wall time. The loop polls until the budget article appears,
        // because the fragment is added and its page loads only after several idles.
        val end = System.currentTimeMillis() + 10_000
        var archive: ArchiveFragment? = null
        var titles = emptyList<String>()
        while (!titles.contains("Parliament votes the budget") && System.currentTimeMillis() < end) {
            idle()
            // While the fragment is missing or has no view yet, singleOrNull and view give null,
            // titles stays empty and the loop goes on.
            archive = home.supportFragmentManager.fragments.filterIsInstance<ArchiveFragment>().singleOrNull()
            titles = archive?.view?.let { texts(items(it.findViewById(be.galtavia.R.id.recycler_view))) }.orEmpty()
        }
        // The check comes after the loop, so a timeout fails here and prints the titles found.
        assertTrue(titles.toString(), titles.contains("Parliament votes the budget"))
        assertFalse(titles.contains("Local club wins the cup"))
    }

    private fun navigation(params: NavigationParams): NavigationActivity {
        val intent = NavigationActivity.createIntent(ApplicationProvider.getApplicationContext(), params)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The ArchiveFragment lives in the NavigationFragment's child fragment manager, not the
     * activity's, so both levels are searched.
     */
    private fun NavigationActivity.archive(): Fragment =
        supportFragmentManager.fragments.filterIsInstance<NavigationFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ArchiveFragment>().single()

    /** The item views of a list, each bound by its adapter as the list would while scrolled through (the list itself is not laid out here). */
    private fun items(list: RecyclerView): List<View> {
        // The adapter is typed with a wildcard holder, so it must be cast before createViewHolder
        // and bindViewHolder accept a holder.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a new holder with no recycling, and the item views are never attached
        // to the list. An empty adapter gives an empty list.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView
        }
    }

    /**
     * Each item view is expanded with views, and only TextViews are kept. A null text is dropped
     * rather than turned into "null".
     */
    private fun texts(views: List<View>) = views.flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }
}
