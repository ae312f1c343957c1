/*
 * Checks ChartbeatTracker against the state that the Chartbeat SDK records. Two launchPayment
 * calls for the same article, made before the activity resumes, produce a single tracked view. The
 * account id and the logged_in user state set earlier are kept.
 */
package app.navigation3

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.chartbeat.androidsdk.Tracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartbeatTrackerTest {
    /**
     * A registry that ignores its listeners, because the test drives the activity lifecycle
     * itself.
     */
    private val registry = object : ListenerRegistry {
        override fun addListener(listener: SessionListener) = Unit
        override fun removeListener(listener: SessionListener) = Unit
    }

    @Test
    fun articleIsTrackedOnceOnResumeWithTheAccountLevelSetBefore() {
        // Resetting clears the views and settings that earlier tests recorded.
        Tracker.reset()
        val tracker = ChartbeatTracker(ApplicationProvider.getApplicationContext<Application>(), "1234", "news.example")
        tracker.setAccountLevel(SessionController.AccountLevel.LOGGED_IN)
        // The activity is only created here and not yet started, so the calls below happen before
        // it resumes.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        tracker.launchPayment(controller.get(), registry, "https://news.example/article/1", "Titre", listOf("info"), listOf("Auteur"))
        tracker.launchPayment(controller.get(), registry, "https://news.example/article/1", "Titre", listOf("info"), listOf("Auteur"))
        // Resuming and then idling the main looper lets the tracker act on the pending article.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1234", Tracker.getAccountId())
        assertEquals("logged_in", Tracker.getUserState())
        // There is one entry despite the two launchPayment calls, and it is formatted as the title
        // followed by the URL in angle brackets.
        assertEquals(listOf("Titre <https://news.example/article/1>"), Tracker.getViews().map { it.toString() })
        assertEquals(listOf("info"), Tracker.getSections())
    }
}
