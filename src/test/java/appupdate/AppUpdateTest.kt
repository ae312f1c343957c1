/*
 * Drives the app's Google Play update check with Play Core's FakeAppUpdateManager under
 * Robolectric. One test reads update info straight from the fake. The other two build a
 * GooglePlayUpdateManager from Remote Config defaults, a preferences DataStore and a wrapped fake.
 * They then run checkStatus on the activity's lifecycle scope while a callback plays the user's
 * part on each pass of the main looper. The activity must be created before the manager is built
 * and started only after it, and manager() keeps that order by starting and resuming the activity
 * after construction.
 */
package appupdate

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigProvider
import config.ErrorSource
import config.GooglePlayUpdateManager
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun updateInfoComesFromThePlayManager() = runBlocking {
        val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext<Context>())
        // A fresh fake reports no update until setUpdateAvailable gives it a version code, here
        // 42, which the next request then returns.
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, requestAppUpdateInfo(manager).updateAvailability())

        manager.setUpdateAvailable(42)
        val info = requestAppUpdateInfo(manager)
        assertEquals(UpdateAvailability.UPDATE_AVAILABLE, info.updateAvailability())
        assertEquals(42, info.availableVersionCode())
    }

    /**
     * The theme is set before create() so that AppCompat dialogs shown later inflate against the
     * app's theme.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        .apply { get().setTheme(be.galtavia.R.style.Theme_RTBF) }.create()
    private val activity = controller.get()
    private val fake = FakeAppUpdateManager(activity)

    /** Play's fake; like the store, it starts its flow through the starter it is given. */
    private val play = object : AppUpdateManager by fake {
        // Delegates to the fake, then fires a real PendingIntent through the starter, so
        // Robolectric records an activity started for result under the same request code and the
        // test can answer it with receiveResult.
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, starter: IntentSenderForResultStarter, requestCode: Int) =
            fake.startUpdateFlowForResult(info, type, starter, requestCode).also {
                val flow = PendingIntent.getActivity(activity, 0, Intent("update.flow"), PendingIntent.FLAG_IMMUTABLE)
                starter.startIntentSenderForResult(flow.intentSender, requestCode, null, 0, 0, 0, null)
            }
    }
    /**
     * Gives the manager a store that outlives a single check, which the declined-version test
     * relies on between its two checks.
     */
    private val store = PreferenceDataStoreFactory.create { File(activity.filesDir, "update_test.preferences_pb") }

    @After
    fun resetConfig() {
        // Remote Config is a process-wide singleton, so the defaults set by manager() are cleared
        // after each test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * Remote Config's versions; the manager built while the activity is created, as the app's factory
     * builds it (its version code, 5190307), then the activity started.
     */
    private fun manager(min: Int, current: Int) = GooglePlayUpdateManager(5190307, ConfigProvider(FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(mapOf("min_version" to min, "current_version" to current))
    }), activity, play, store).also { controller.start().resume() }

    /**
     * Runs checkStatus on the main dispatcher and pumps the main looper every 10 ms, calling
     * duringCheck after each pass so the test can click dialogs or answer flows the check waits
     * on; after 10 seconds of wall time it fails with an error.
     */
    private fun check(manager: GooglePlayUpdateManager, duringCheck: () -> Unit = {}): ErrorSource.Status {
        var status: ErrorSource.Status? = null
        activity.lifecycleScope.launch { status = manager.checkStatus() }
        val until = System.currentTimeMillis() + 10_000
        while (status == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            duringCheck()
            Thread.sleep(10)
        }
        return status ?: error("the check did not end")
    }

    @Test
    fun optionalUpdateIsOfferedAndTheDeclinedVersionRemembered() {
        fake.setUpdateAvailable(5190400)
        // The app's code 5190307 is at least min 5190000 but below current 5190400, the case this
        // test treats as optional.
        val manager = manager(min = 5190000, current = 5190400)
        // Clicking the negative button of the dialog on screen is the decline; isShowing keeps a
        // dismissed dialog from being clicked again on later passes.
        val status = check(manager) {
            (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }
                ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        }
        assertEquals(ErrorSource.Status.Forbidden, status)
        val offered = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(config.R.string.optional_update_dialog_negative_button_text),
            (offered as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).text)

        // The declined version is not offered again.
        assertEquals(ErrorSource.Status.Forbidden, check(manager))
        // Identity with the first dialog shows that the second check created no new dialog, and
        // the flag below shows it did not switch to the immediate flow either.
        assertTrue(ShadowDialog.getLatestDialog() === offered)
        assertTrue(!fake.isImmediateFlowVisible)
    }

    @Test
    fun forcedUpdateRelaunchesTheImmediateFlowUntilAccepted() {
        fake.setUpdateAvailable(5190400)
        // The first flow is cancelled and the second accepted; with min 5190400 above the code
        // 5190307, the check has to launch the immediate flow twice to use up both answers.
        val results = mutableListOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)
        val status = check(manager(min = 5190400, current = 5190400)) {
            // Play's part: the flow started through the manager's starter answers with the user's choice.
            shadowOf(activity).nextStartedActivityForResult?.let {
                assertTrue(fake.isImmediateFlowVisible)
                shadowOf(activity).receiveResult(it.intent, results.removeAt(0), null)
            }
        }
        // Unavailable, with both answers consumed and no dialog ever shown, means the forced path
        // went only through Play's immediate flow.
        assertEquals(ErrorSource.Status.Unavailable, status)
        assertTrue(results.isEmpty())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
