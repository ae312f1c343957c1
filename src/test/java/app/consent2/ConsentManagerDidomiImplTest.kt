/*
 * Drives ConsentManagerDidomiImpl with the Didomi SDK. After initialize, the notice is shown on a
 * real activity and its positive button is pressed, and the preferences title then has to mention
 * the agreement.
 */
package app.consent2

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.didomi.sdk.Didomi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentManagerDidomiImplTest {
    @Test
    fun noticeShownOnceReadyAndTheChoiceReachesTheWebViewQuery() {
        // Reset first so that the test starts from the SDK's reset state rather than from what an
        // earlier test left.
        Didomi.getInstance().reset()
        // Dispatchers.Unconfined runs the manager's launched work on the calling thread until that
        // work first suspends.
        val manager = ConsentManagerDidomiImpl(ApplicationProvider.getApplicationContext<Application>(), CoroutineScope(Dispatchers.Unconfined))
        manager.initialize()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        runBlocking { manager.showNotice(activity) }
        // Idling the main looper lets the posted dialog appear before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        Didomi.getInstance().shownDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A second idle runs the callbacks the click posted, so the choice is stored before the
        // title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(runBlocking { manager.getPreferencesTitle() }!!.contains("agreed"))
    }
}
