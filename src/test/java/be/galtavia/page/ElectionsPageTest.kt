package be.galtavia.page

import start.BackendWithData
import start.all
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import be.galtavia.MainActivity
import be.galtavia.defaultwebview.ui.DefaultWebViewActivity
import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity
import be.galtavia.liveupdate.ElectionLiveUpdatesActivity
import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchActivity
import java.net.URL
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
import start.boundItems
import start.button
import start.roots
import start.tap
import start.screenTexts
import start.views

/** The menu's elections tab and its election widgets: commune search (G4), results, live results and the empty results view (G3). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ElectionsPageTest {
    @get:Rule
    val backend = BackendWithData()

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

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
        // The result, live-result and empty results items each have their own view type, so a recycled holder only goes to its own kind.
        assertEquals(3, (1..3).map { adapter.getItemViewType(it) }.toSet().size)
        (activity.window.decorView as ViewGroup).addView(holder.itemView)
        idle()
        assertTrue(screenTexts(holder.itemView).toString(), "COMMUNAL ELECTIONS" in screenTexts(holder.itemView))
        val root = roots(holder.itemView).first()
        all(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(ZipCodeElectionsSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The elections tab's widget items, bound by the page's adapter and attached to the window (the list is not laid out here). */
    private fun openElections(): Pair<MainActivity, List<View>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        model.onItemClicked(model.getUiState().value.menuViewData!!.topbar.single { it.link.label == "Elections" }.link)
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().lastOrNull { it.arguments?.getParcelable<PageType>("page_type") == PageType.Slug("elections") } }
        repeat(50) { if (page()?.view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter?.itemCount ?: 0 == 0) idle() }
        val items = boundItems(page()!!.requireView())
        items.forEach { (activity.window.decorView as ViewGroup).addView(it) }
        idle()
        return activity to items
    }

    private fun MainActivity.nextUrl(screen: Class<*>) = shadowOf(this).nextStartedActivity.let {
        assertEquals(screen.name, it.component!!.className)
        it.getSerializableExtra("UrlKey") as URL
    }

    /** A result widget shows its parliament, counting and update time, and the four best parties of 2024 with their change since 2019; its button opens the link's results. */
    @Test
    fun resultWidgetShowsTheFourBestPartiesAndOpensTheResults() {
        val (activity, items) = openElections()
        val texts = screenTexts(items[1])
        assertTrue(texts.toString(), texts.containsAll(listOf("Résultats des élections", "Parlement wallon", "88 % des votes dépouillés", "Mise à jour à 21h05",
            "MR", "29.6%", "+8.2%", "PS", "23.2%", "-3.0%", "Les Engagés", "20.7%", "+9.7%", "PTB", "12.1%", "-1.6%")))
        // Ecolo is fifth; DéFI has no colour.
        assertFalse(texts.toString(), texts.any { it == "Ecolo" || it == "DéFI" })
        assertEquals(listOf("MR", "PS", "Les Engagés", "PTB"), texts.filter { it in setOf("MR", "PS", "Les Engagés", "PTB") })
        tap(items[1], "Tous les résultats wallons")
        assertEquals(URL("https://www.broadcaster.example/webview/android/elections-2024/wallonie"), activity.nextUrl(DefaultWebViewActivity::class.java))
    }

    /** A live-result widget shows each live item's title, counted offices and parties; a tap on an item opens its link, the button the live results screen. */
    @Test
    fun liveResultWidgetShowsTheLiveItemsAndOpensTheLiveResults() {
        val (activity, items) = openElections()
        val texts = screenTexts(items[2])
        assertTrue(texts.toString(), texts.containsAll(listOf("RÉSULTATS EN DIRECT", "Région de Bruxelles-Capitale", "1 bureau dépouillé sur 89", "MR", "26.2%", "PS", "22.4%")))
        tap(items[2], "Région de Bruxelles-Capitale")
        assertEquals(URL("https://www.broadcaster.example/webview/android/elections-2024/bruxelles"), activity.nextUrl(DefaultWebViewWithTopBarActivity::class.java))
        tap(items[2], "Voir tous les résultats en direct")
        assertEquals(ElectionLiveUpdatesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A result widget without an update time, or without any configuration, gives the empty results view; its button opens the configured link, and is disabled without one. */
    @Test
    fun resultWidgetWithoutDataShowsTheEmptyResultsView() {
        val (activity, items) = openElections()
        listOf(items[3], items[4]).forEach {
            assertTrue(screenTexts(it).toString(), screenTexts(it).containsAll(listOf("Résultats des élections", "Les résultats ne sont pas disponibles pour le moment.", "Voir les résultats")))
        }
        tap(items[3], "Voir les résultats")
        assertEquals(URL("https://www.broadcaster.example/webview/android/elections-2024/federal"), activity.nextUrl(DefaultWebViewWithTopBarActivity::class.java))
        assertTrue(SemanticsProperties.Disabled in button(items[4], "Voir les résultats").config)
    }
}
