/*
 * Launches MainActivity and waits until the home PageFragment has bound items, then clears the
 * recorded analytics. Clicking the nearest clickable ancestor of a known headline must log an
 * event other than screen_view. That event must carry screen_name "home" and a page_id parameter.
 * waitFor polls the main looper until a condition holds, failing after 10 s.
 */
package be.galtavia.page

import start.BackendWithData
import android.os.Looper
import android.view.View
import android.widget.TextView
import be.galtavia.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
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
import start.boundItems
import start.views

/** Events a page's widgets log (K1) go out with the page's screen name and id, added by the fragment's tracker. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ScreenEventsTest {
    @get:Rule
    val backend = BackendWithData()

    @Test
    fun aTapOnAHomeWidgetLogsItsEventWithTheHomeScreenNameAndPageId() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val analytics = FirebaseAnalytics.getInstance(activity)
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().singleOrNull()?.view?.let { boundItems(it).isNotEmpty() } == true }
        // Cleared after the page has loaded, so the first non-screen-view event left afterwards is
        // the one the click logs.
        analytics.clear()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().single()
        val title = boundItems(page.requireView()).flatMap { views(it) }.first { (it as? TextView)?.text?.toString() == "Local club wins the cup" }
        // The headline's TextView itself may have no listener, so this walks up through its
        // parents and clicks the first one that has one. first throws if none does.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { analytics.loggedEvents.any { it.name != FirebaseAnalytics.Event.SCREEN_VIEW } }
        val event = analytics.loggedEvents.first { it.name != FirebaseAnalytics.Event.SCREEN_VIEW }
        assertEquals(event.toString(), "home", event.params.getString("screen_name"))
        assertTrue(event.toString(), event.params.containsKey("page_id"))
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is 10,000 ms of wall time. Each loop round advances the looper by 50 ms and
        // sleeps 25 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25)
        }
    }
}
