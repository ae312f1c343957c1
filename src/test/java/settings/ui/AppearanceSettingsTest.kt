/*
 * Starts MainActivity against a local BackendServer and reaches SettingsActivity through the
 * account hub. Robolectric does not launch started activities, so each hop takes the queued intent
 * from the shadow and builds the next activity by hand. Options are chosen by invoking the Compose
 * semantics click action of the node that bears their label. The test checks that "Sombre" sets
 * AppCompatDelegate's default night mode to yes and that a freshly built MainActivity starts in
 * night configuration. It checks that the choice is shown again when the settings are reopened,
 * and that "Automatique" restores follow-system.
 */
package settings.ui

import start.roots
import start.all
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import app.link.Link
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.settings.ui.SettingsActivity
import be.galtavia.usersettings.ui.UserSettingsActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The appearance setting (I1): light, dark or automatic, chosen in the settings screen, kept and applied to the app. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppearanceSettingsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(File("stubs/backend/data")).start()
    }

    @After
    fun stop() = server.stop()

    /**
     * 20 rounds give 1 s of looper time and about 500 ms of real time per call.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun until(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle() }
        assertTrue(what, check())
    }



    /**
     * Searches the merged semantics tree of every Compose root under the view. It picks the first
     * clickable node whose subtree has a text equal to the label; first throws when there is none,
     * failing the test.
     */
    private fun button(root: View, label: String) = roots(root).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first {
        it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
    }

    /**
     * A missing Selected property counts as not selected.
     */
    private fun selected(root: View, label: String) = button(root, label).config.getOrNull(SemanticsProperties.Selected) == true

    /** The account hub's appearance entry opens the settings at their appearance section. */
    private fun openAppearance(main: MainActivity): SettingsActivity {
        // Clicking a Login link on the home view model makes MainActivity queue the account hub's
        // intent.
        ViewModelProvider(main)[HomeViewModel::class.java].onItemClicked(Link("My account", Link.LinkType.Login, null, null, null))
        idle()
        val hub = Robolectric.buildActivity(UserSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        hub.findViewById<View>(be.galtavia.R.id.notif_appearance).performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun darkThenAutomaticAreAppliedToTheAppAndKept() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val settings = openAppearance(main)
        val root = settings.window.decorView
        // Waits for a Compose root and for the default option to be selected, since the content
        // may appear after setup.
        until("appearance shown") { roots(root).isNotEmpty() && selected(root, "Automatique") }

        button(root, "Sombre").config[SemanticsActions.OnClick].action!!.invoke()
        until("night mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // A new MainActivity shows that the mode outlives the settings screen: its configuration's
        // night bits must equal UI_MODE_NIGHT_YES.
        val reopened = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        assertEquals(Configuration.UI_MODE_NIGHT_YES, reopened.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val again = openAppearance(reopened).window.decorView
        // Reopening the settings from the new activity must show "Sombre" still selected.
        until("dark kept") { roots(again).isNotEmpty() && selected(again, "Sombre") }

        button(again, "Automatique").config[SemanticsActions.OnClick].action!!.invoke()
        until("system mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM }
    }
}
