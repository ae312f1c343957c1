/*
 * Checks that the home screen's tabs follow the menu file the backend serves. The test copies the
 * stub data into a temporary folder and edits menu.json there. It then starts a BackendServer on
 * that copy, builds MainActivity against it and reads every text the window shows. The server has
 * to be running before the activity is built so the activity's requests reach it. It is stopped in
 * a finally block, so it stops even when building or reading fails.
 */
package be.galtavia

import android.os.Looper
import backend.BackendServer
import com.gigya.android.sdk.standin.AccountStore
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.screenTexts

/** The home screen of MainActivity, through the app's component, on the backend stand-in's menu (A2). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun homeTexts(data: File): List<String> {
        val server = BackendServer(data).start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Forty rounds of idling the main looper with a 25 ms sleep each give about one second
            // for background loading to post its results before any text is read.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
            return screenTexts(activity.window.decorView)
        } finally {
            server.stop()
        }
    }

    @Test
    fun homeScreenShowsTheTabsOfTheMenu() {
        // Clears account state that other tests in the same process may have left behind.
        AccountStore.reset()
        val data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        // Renaming "Belgium" to "Culture" in the copied menu proves that the labels come from the
        // served menu. The tabs show in upper case, so "CULTURE" must appear and "BELGIUM" must be
        // gone.
        File(data, "menu.json").writeText(File(data, "menu.json").readText().replace("Belgium", "Culture"))
        val shown = homeTexts(data)
        assertTrue(shown.containsAll(listOf("HOME", "NEWS FEED", "CULTURE")))
        assertFalse(shown.contains("BELGIUM"))
    }
}
