/*
 * Checks that the drawer's Weather link on the home screen opens the weather page and that its
 * widget names both cities. The test starts the main activity against the rule's backend and
 * clicks the link through the home view model rather than a view. It runs the main looper after
 * each step, so the fragment change and the backend load finish before any view is read.
 */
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

/** The weather page (C12) from the drawer, drawn from the backend stand-in's weather page. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class WeatherPageTest {
    @get:Rule
    val backend = BackendWithData()

    /**
     * Each of the 40 rounds moves the main looper's clock 50 ms and sleeps 25 ms so work on other
     * threads can post back: about 2 s of looper time and 1 s of wall time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun home(): Pair<MainActivity, HomeViewModel> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        return activity to ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    private fun List<View>.withText(text: String) = flatMap { views(it) }.first { (it as? TextView)?.text?.toString() == text }

    private fun MainActivity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun Intent.params() = getParcelableExtra<NavigationParams>("extra_params")

    /** The drawer's weather entry opens the weather page, whose widget shows each city's observation. */
    @Test
    fun weatherEntryOpensTheWeatherPage() {
        val (activity, model) = home()
        // single fails on zero or several "Weather" links across all drawer sections.
        model.onItemClicked(model.getUiState().value.menuViewData!!.drawer.flatMap { it.items }.map { it.link }.single { it.label == "Weather" })
        idle()
        // single fails unless exactly one page fragment carries the weather page type.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().single { it.requireArguments().getParcelable<PageType>("page_type") == PageType.Weather }
        // The weather page must bind exactly one item.
        val weather = boundItems(page.requireView()).single()
        // The bound item is not yet in a window, so it is attached here and the looper is run
        // again before its texts are read.
        activity.addContentView(weather, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        idle()
        val texts = screenTexts(weather)
        // On failure the message lists every text found.
        assertTrue(texts.toString(), texts.any { "Brussels" in it } && texts.any { "Liège" in it })
    }
}
