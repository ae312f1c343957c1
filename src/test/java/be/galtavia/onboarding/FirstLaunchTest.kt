/*
 * Drives first launch and onboarding under Robolectric. Before each test, the consent SDK, the
 * recorded analytics events and the settings DataStore are reset, so every test begins as a first
 * launch. Tests that need the backend start a BackendServer over stubs/backend/data and stop it in
 * finally. The onboarding tests walk the pages by clicking view ids and check which fragment fills
 * the content container. They also check which activity was started and which analytics events
 * were logged.
 */
package be.galtavia.onboarding

import androidx.datastore.preferences.core.edit
import app.di.SettingsModule
import android.content.DialogInterface
import android.content.Intent
import android.webkit.CookieManager
import androidx.preference.PreferenceManager
import com.iabtcf.decoder.TCString
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di2.ViewIds
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.RtbfApplication
import com.google.firebase.analytics.FirebaseAnalytics
import io.didomi.sdk.Didomi
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingHomeFragment
import onboarding.OnboardingIntroFragment
import onboarding.OnboardingLoginFragment
import onboarding.OnboardingNotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** First launch (A5), onboarding (I3) and its notifications opt-in (F4), through the app's component. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FirstLaunchTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()

    @Before
    fun freshConsent() {
        Didomi.getInstance().reset()
        app.consentManager.initialize()
        // Clears the events recorded so far, so the tutorial check at the end only sees this
        // test's events.
        FirebaseAnalytics.getInstance(app).clear()
        // the settings store lives as long as the JVM: a first launch starts from empty settings
        runBlocking { SettingsModule.provideSettingsStore(app).dataStore.edit { it.clear() } }
    }

    /**
     * Runs 40 rounds of idling the main looper and sleeping 25 ms, which gives work on other
     * threads about 1 s (40 × 25 ms) to post its results back. A result posted later than that is
     * not seen.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun firstLaunchShowsTheConsentNoticeAndOpensOnboardingOnlyOnce() {
        // finally stops the server even when an assertion fails.
        val server = BackendServer(File("stubs/backend/data")).start()
        try {
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            idle()
            // nextStartedActivity removes the intent it returns from Robolectric's queue, so the
            // second launch below is checked against an empty queue.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(OnboardingActivity::class.java.name, started?.component?.className)
            assertNotNull(Didomi.getInstance().shownDialog)

            // The second launch runs without the settings being cleared, so whatever the first
            // launch stored is still present.
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            idle()
            // null means the second launch started no activity, so onboarding opened only once.
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            server.stop()
        }
    }

    /** Agreeing in the first launch's consent notice stores the IAB TC string of that choice, which the web cookie carries. */
    @Test
    fun agreeingInTheConsentNoticeStoresItsTcStringForTheWebCookie() {
        val server = BackendServer(File("stubs/backend/data")).start()
        try {
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
            idle()
            Didomi.getInstance().shownDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            val prefs = PreferenceManager.getDefaultSharedPreferences(app)
            val stored = prefs.getString("IABTCF_TCString", null)!!
            val tc = TCString.decode(stored)
            // containsAll takes the listed ids, so it checks purposes 1 and 11 only, not the range
            // between them.
            assertTrue(tc.purposesConsent.containsAll(1, 11) && tc.vendorConsent.contains(1))
            // The default of 0 makes a missing key fail the assertion.
            assertEquals(1, prefs.getInt("IABTCF_gdprApplies", 0))
            // The cookie header joins pairs with "; ". Matching a whole element after the split
            // requires the cookie value to equal the stored TC string exactly.
            assertTrue(CookieManager.getInstance().getCookie("https://www.broadcaster.example").split("; ").contains("sas_euconsent_v2=$stored"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun onboardingGoesHomeNotificationsIntroLoginAndLogsTheTutorial() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        // The fragment is looked up on every call because each navigation replaces the one in the
        // content container.
        fun page() = activity.supportFragmentManager.findFragmentById(ViewIds.content)!!
        fun click(id: Int) { page().requireView().findViewById<View>(id).performClick(); idle() }
        assertTrue(page() is OnboardingHomeFragment)
        click(ViewIds.next_button)
        assertTrue(page() is OnboardingNotificationsFragment)
        click(ViewIds.previous_button)
        assertTrue(page() is OnboardingHomeFragment)
        click(ViewIds.next_button)
        // Notifications are switched on before notifications_next_button is pressed. The next
        // assertion expects the intro page directly, while the test below, with them off, has to
        // accept a dialog first.
        runBlocking { app.pushNotificationsManager.setNotificationsEnabled(true) }
        click(ViewIds.notifications_next_button)
        assertTrue(page() is OnboardingIntroFragment)
        click(ViewIds.next_button)
        assertTrue(page() is OnboardingLoginFragment)
        // The login button both starts the login wizard and finishes the onboarding activity, as
        // the two assertions below require.
        click(ViewIds.login_button)
        assertEquals("be.galtavia.login.LoginWizardActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }
        // Only tutorial_ events are compared, but their order and count are exact: going back and
        // forth logs begin once and complete once.
        assertEquals(listOf("tutorial_begin", "tutorial_complete"), events.filter { it.startsWith("tutorial_") })
    }

    @Test
    fun acceptingTheNotificationsDialogTurnsPushOn() {
        runBlocking { app.pushNotificationsManager.setNotificationsEnabled(false) }
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        fun page() = activity.supportFragmentManager.findFragmentById(ViewIds.content)!!
        page().requireView().findViewById<View>(ViewIds.next_button).performClick(); idle()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        page().requireView().findViewById<View>(ViewIds.notifications_next_button).performClick(); idle()
        // getLatestDialog returns the most recent dialog Robolectric recorded; the cast requires
        // it to be an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(runBlocking { app.pushNotificationsManager.observeNotificationsEnabled().first() })
        assertTrue(page() is OnboardingIntroFragment)
        // Unlike the login button, accepting the dialog moves on to the intro page without
        // finishing the activity.
        assertFalse(activity.isFinishing)
    }
}
