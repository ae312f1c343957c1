/*
 * Checks that refusing in the consent manager's preferences dialog reaches both outputs: the
 * string returned by getPreferencesTitle and the TC string stored in default shared preferences.
 * The consent SDK is reset and the manager initialized, and then the dialog is opened over an
 * OnboardingActivity. Its negative button is clicked, with the main looper idled after each step.
 */
package be.galtavia.onboarding

import android.content.DialogInterface
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.iabtcf.decoder.TCString
import be.galtavia.RtbfApplication
import io.didomi.sdk.Didomi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The app's consent manager (I2): the preferences dialog's choice changes the consent query for web pages and the stored TC string. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConsentPreferencesTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()

    @Test
    fun refusingInThePreferencesChangesTheWebQueryAndTheTcString() {
        // The SDK is reset before initialize, so the test starts from the reset state rather than
        // from whatever an earlier test in this JVM left.
        Didomi.getInstance().reset()
        app.consentManager.initialize()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        runBlocking { app.consentManager.showPreferences(activity, null) }
        // Runs the tasks queued on the main looper, so the dialog that showPreferences shows
        // exists before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        Didomi.getInstance().shownDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val query = runBlocking { app.consentManager.getPreferencesTitle() }!!
        assertTrue(query, query.startsWith("didomi_consent=") && query.contains("refused"))
        val tc = TCString.decode(PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", null))
        // A refusal must leave both the purpose and vendor consent sets empty.
        assertTrue(tc.purposesConsent.isEmpty && tc.vendorConsent.isEmpty)
    }
}
