/*
 * Tests the TV guide against a BackendServer serving a copy of the stub data in which menu.json
 * gains a "TV guide" drawer entry of type EPG. guide() starts the server, opens MainActivity,
 * clicks that entry through the HomeViewModel and builds EpgActivity from the intent that results.
 * The helpers read the EpgFragment's list from the second adapter of its ConcatAdapter, and its
 * rows from the views the RecyclerView has bound. Each test calls guide(), which assigns `server`
 * for the @After method to stop.
 */
package be.galtavia.epg

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.home.HomeViewModel
import app.tabs.EpgAdapter
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.R
import be.galtavia.navigation.NavigationActivity
import be.galtavia.usecases.epg.entities.EpgItem
import com.google.android.material.button.MaterialButtonToggleGroup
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
import start.boundItems

/** The TV guide: opened from the drawer, its channel and day tabs, filters, a show's details and "watch". */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TvGuideTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File

    @Before
    fun copyData() {
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        // Inserts the guide entry as the first element right after the toplist's opening bracket,
        // with a comma after it before the existing entries.
        File(data, "menu.json").writeText(File(data, "menu.json").readText().replace(
            """"toplist": [""", """"toplist": [{"link": {"label": "TV guide", "type": "EPG"}, "childList": []}, """))
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper's clock by 50 ms forty times, sleeping between rounds, so posted
     * and delayed work run while the server answers.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /** The guide as the drawer's entry opens it. */
    private fun guide(): EpgActivity {
        server = BackendServer(data).start()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        // Flattens the drawer's groups into their links. single() fails unless exactly one of them
        // is labelled "TV guide".
        model.onItemClicked(model.getUiState().value.menuViewData!!.drawer.flatMap { it.items }.map { it.link }.single { it.label == "TV guide" })
        idle()
        // The home activity must have started EpgActivity, and that intent is used to build it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(EpgActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EpgActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun fragment(activity: EpgActivity) = activity.supportFragmentManager.fragments.filterIsInstance<EpgFragment>().single()

    /**
     * Index 1 of the ConcatAdapter is the EpgAdapter. Its currentList is the list of items last
     * submitted, ads included.
     */
    private fun items(activity: EpgActivity): List<EpgItem> =
        ((fragment(activity).binding.showsRecyclerView.adapter as ConcatAdapter).adapters[1] as EpgAdapter).currentList


    /**
     * Texts of every TextView found under the given views.
     */
    private fun texts(views: List<View>) = views.flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Titles of the show items only, skipping ads and other rows.
     */
    private fun shows(activity: EpgActivity) = items(activity).filterIsInstance<EpgItem.Show>().map { it.title }

    @Test
    fun drawerOpensTheGuideAndAShowIsWatched() {
        val activity = guide()
        val epg = fragment(activity)
        // The TV channels of the stand-in are the channel tabs; today is selected among the day tabs.
        assertEquals(1, epg.binding.channelTabs.tabCount)
        val days = epg.binding.tabFilterDate.tabLayout
        assertEquals(10, days.selectedTabPosition)
        // The guide's metadata has ads: the leaderboard row comes first, then the shows still on now.
        assertTrue(items(activity).first() is EpgItem.Ad)
        assertTrue(shows(activity).contains("Live magazine"))
        assertTrue(texts(boundItems(epg.requireView())).contains("Live magazine"))

        // Clicks the one bound row whose texts include "Live magazine", which opens the show's
        // details dialog.
        boundItems(epg.requireView()).single { texts(listOf(it)).contains("Live magazine") }.performClick()
        idle()
        val dialog = epg.childFragmentManager.fragments.filterIsInstance<ShowDetailDialog>().single()
        val texts = screenTexts(dialog.requireDialog().window!!.decorView)
        // The whole text list is the failure message, so a missing entry can be seen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Live magazine", "The day's guests, live.", activity.getString(R.string.show_details), activity.getString(R.string.watch_on_auvio))))

        // Without the video app installed, "watch" opens the show's web page (in the first other app that views it).
        dialog.requireDialog().findViewById<Button>(R.id.button_deeplink).performClick()
        // With no app handling the address, "watch" starts a plain view intent on the show's web
        // page.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.broadcaster.example/video/tv-one-live", page.dataString)

        // With the video app installed, "watch" goes to it.
        val videoApp = ComponentName("be.galtavia.auvio", "be.galtavia.auvio.Player")
        shadowOf(activity.packageManager).addActivityIfNotPresent(videoApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(videoApp, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("www.broadcaster.example", null)
        })
        dialog.requireDialog().findViewById<Button>(R.id.button_deeplink).performClick()
        assertEquals("be.galtavia.auvio", shadowOf(activity).nextStartedActivity.`package`)

        // The show's page button opens its dossier.
        dialog.requireDialog().findViewById<Button>(R.id.button_show_page).performClick()
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aShowWithoutVideoOrPageShowsNeitherButton() {
        // Renaming the broadcast and dossier keys in schedulings.json removes the show's video and
        // page data, so both of the dialog's buttons must be gone.
        File(data, "schedulings.json").let { it.writeText(it.readText().replace("\"broadcast\"", "\"noBroadcast\"").replace("\"dossier\"", "\"noDossier\"")) }
        val epg = fragment(guide())
        boundItems(epg.requireView()).single { texts(listOf(it)).contains("Live magazine") }.performClick()
        idle()
        val dialog = epg.childFragmentManager.fragments.filterIsInstance<ShowDetailDialog>().single().requireDialog()
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.button_show_page, R.id.button_deeplink).map { dialog.findViewById<View>(it).visibility })
    }

    @Test
    fun filtersNarrowTheDaysShows() {
        val activity = guide()
        val epg = fragment(activity)
        epg.binding.tabFilterButton.filterButton.performClick()
        idle()
        val sheet = epg.childFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().single().requireView()
        val time = sheet.findViewById<MaterialButtonToggleGroup>(R.id.container_filter_time)
        val type = sheet.findViewById<MaterialButtonToggleGroup>(R.id.container_filter_show_type)
        // All day keeps the day's shows from 05:00, in the order they start.
        time.check(R.id.button_filter_all_day)
        idle()
        assertEquals(listOf("Live magazine", "Breakfast", "Evening news"), shows(activity))
        // Adding the audio-description type leaves only "Breakfast".
        type.check(R.id.button_filter_show_type_audio_desc)
        idle()
        assertEquals(listOf("Breakfast"), shows(activity))
        // Evening keeps the shows that end after 19:00; the morning show has ended by then.
        time.check(R.id.button_filter_evening)
        idle()
        assertEquals(emptyList<String>(), shows(activity))
        type.check(R.id.button_filter_show_type_subtitles)
        idle()
        assertEquals(listOf("Live magazine"), shows(activity))
    }

    @Test
    fun aDayWithoutShowsOrAFailedChannelListShowsTheErrorView() {
        val activity = guide()
        val epg = fragment(activity)
        // The stand-in has no shows two days ahead: the guide gives its error view, and the tabs stay.
        epg.binding.tabFilterDate.tabLayout.getTabAt(12)!!.select()
        idle()
        assertEquals(View.VISIBLE, epg.binding.errorView.visibility)
        assertEquals(View.GONE, epg.binding.showsRecyclerView.visibility)
        assertEquals(View.VISIBLE, epg.binding.channelTabs.visibility)
        // guide() starts a new server, so this one is stopped here. The @After method then stops
        // the second one.
        server.stop()

        // An empty channel list gives the error view and hides the channel tabs, unlike a day with
        // no shows, where the tabs stay.
        File(data, "channels.json").writeText("[]")
        val failed = guide()
        val binding = fragment(failed).binding
        assertEquals(View.VISIBLE, binding.errorView.visibility)
        assertEquals(View.GONE, binding.channelTabs.visibility)
    }
}
