/*
 * Runs MainActivity and NavigationActivity against the data served by the BackendWithData rule,
 * whose files on disk a test can change. One test deletes the home page's file so the first load
 * fails, then restores it and presses retry. The others build NavigationActivity from
 * NavigationParams and inspect the NavigationFragment's child fragments or, for tags, the commands
 * its view models emit. idle, texts and navigation are shared helpers.
 */
package be.galtavia.page

import start.BackendWithData
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import be.galtavia.MainActivity
import be.galtavia.client.entity.tag.Tag
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.navigation.NavigationActivity
import be.galtavia.navigation.NavigationFragment
import be.galtavia.navigation.NavigationParams
import be.galtavia.navigation.NavigationViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.views
import start.boundItems

/** Widget pages (C1) and the resolution of dossiers and tags (C6, B2), through the app's component and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PagesTest {
    @get:Rule
    val backend = BackendWithData()

    /**
     * idleFor advances the looper's clock by 50 ms, so delayed posts run too. 40 rounds cover 2 s
     * of looper time and about 1 s of real sleep.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /** The home tab's page fails to load, shows the error view, and its retry draws each widget of the page once the page is there. */
    @Test
    fun homeTabRetriesAFailedLoadThenDrawsItsWidgets() {
        // The page file's text is kept before it is deleted, so the same content can be written
        // back before the retry.
        val home = File(backend.data, "pages/home.json")
        val saved = home.readText()
        home.delete()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // single requires exactly one PageFragment, the home tab's.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().single()
        val error = page.requireView().findViewById<ErrorView>(be.galtavia.R.id.error_view)
        assertTrue(error.isVisible)

        // The file is restored before retry is clicked, so the second request finds the page.
        home.writeText(saved)
        error.findViewById<View>(app.ui2.ViewIds.retry).performClick()
        idle()
        assertFalse(error.isVisible)
        val texts = texts(boundItems(page.requireView()))
        assertTrue(texts.toString(), texts.contains("Local club wins the cup"))
    }

    /**
     * Flattens each item's view tree and keeps the text of every TextView in it.
     */
    private fun texts(views: List<View>) = views.flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * The intent comes from NavigationActivity.createIntent, so the params reach the activity the
     * same way they do in the app.
     */
    private fun navigation(params: NavigationParams): NavigationActivity {
        val intent = NavigationActivity.createIntent(ApplicationProvider.getApplicationContext(), params)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun NavigationActivity.navigationFragment() =
        supportFragmentManager.fragments.filterIsInstance<NavigationFragment>().single()

    /** A dossier with its own page opens that page under the navigation screen. */
    @Test
    fun dossierWithAPageOpensItsPage() {
        val fragment = navigation(NavigationParams.FromDossierSlug("belgium", false)).navigationFragment()
        val page = fragment.childFragmentManager.fragments.filterIsInstance<PageFragment>().single()
        // The dossier's own page is expected as PageType.Id(2) in the child PageFragment's
        // arguments.
        assertEquals(PageType.Id(2), page.requireArguments().getParcelable<PageType>("page_type"))
    }

    /** An unknown dossier slug shows not-found, not the error view, and no child screen; tags resolve to their archive, an unknown tag to not-found. */
    @Test
    fun tagsResolveToTheirArchiveAndUnknownSlugsAreNotFound() {
        val activity = navigation(NavigationParams.FromDossierSlug("nowhere", false))
        val fragment = activity.navigationFragment()
        // No child fragment and a hidden error view mean the unknown slug was reported as not
        // found rather than as a failure.
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
        assertFalse(fragment.requireView().findViewById<ErrorView>(be.galtavia.R.id.error_view).isVisible)

        val commands = mutableListOf<kotlin.Result<NavigationViewModel.NavigationCommand>>()
        for (params in listOf(NavigationParams.FromTagSlug("budget"), NavigationParams.FromTagId(103), NavigationParams.FromTagSlug("nope"))) {
            // Each params gets its own view model from the fragment's factory, observed with the
            // fragment as lifecycle owner. The indexes below assume each result arrives during the
            // idle that follows, before the next observer is added.
            fragment.viewModelFactory.create(params).navigationCommand.observe(fragment) { commands += it }
            idle()
        }
        assertEquals(NavigationViewModel.NavigationCommand.ToTagArchive(Tag("budget", "Budget")), commands[0].getOrNull())
        // Resolving by id gives the same kind of command as by slug: id 103 must resolve to the
        // football tag.
        assertEquals(NavigationViewModel.NavigationCommand.ToTagArchive(Tag("football", "Football")), commands[1].getOrNull())
        // An unknown tag slug yields a failed Result holding an IllegalArgumentException instead
        // of a command.
        assertTrue(commands[2].exceptionOrNull() is IllegalArgumentException)
    }
}
