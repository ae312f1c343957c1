/*
 * Checks what the application object does at start-up under Robolectric. Its logging tree is
 * planted, the consent SDK has parameters, a login makes Firebase Analytics carry a user id, and a
 * saved theme style changes the default night mode. Both tests poll with until(), since these
 * effects can land on later main-looper passes rather than inside the calls that cause them.
 */
package be.galtavia

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsModule
import app.layout2.ThemeMode
import app.settings.LocalPreferencesHelperImpl
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import com.gigya.android.sdk.standin.AccountStore
import com.google.firebase.analytics.FirebaseAnalytics
import io.didomi.sdk.Didomi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import userpreferences.ThemeStyleSaver

/** The application as the manifest names it, set up by its component (A1, A8). */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()

    /**
     * Idles the main looper every 10 ms until the condition holds or 10 seconds pass; a timeout
     * does not fail here, which leaves the verdict to the assertion that follows.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun startUpPlantsTheTreeSetsUpTheSdksAndSyncsTheUserId() {
        assertTrue(Timber.forest().contains(app.rtbfTree))
        assertTrue(Didomi.getInstance().parameters != null)

        // Starting from an empty account store makes this test's account the one the login uses.
        AccountStore.reset()
        val uid = AccountStore.addAccount("reader@example.org", "secret")
        runBlocking { app.userAccountRepository.login(LoginRepoRequest("reader@example.org", "secret")) }
        until { FirebaseAnalytics.getInstance(app).userId != null }
        // The expected id is the account's uid followed by a fixed suffix.
        assertEquals("${uid}_123456789", FirebaseAnalytics.getInstance(app).userId)
    }

    @Test
    fun savedThemeSetsTheNightMode() {
        val saver = ThemeStyleSaver(LocalPreferencesHelperImpl(SettingsModule.provideSettingsStore(app)))
        runBlocking { saver.saveThemeStyle(ThemeMode.Night) }
        until { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        runBlocking { saver.saveThemeStyle(ThemeMode.Light) }
        until { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
