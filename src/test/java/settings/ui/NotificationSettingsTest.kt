/*
 * Drives SettingsActivity opened at its notification section, the election alert dialog and the
 * commune picker activity through their Compose semantics. It checks the effects on TelnoTec tags,
 * subscription and properties, on logged FirebaseAnalytics events and on started intents. Before
 * each test a local BackendServer starts, logged events are cleared, elections_enabled defaults to
 * "true" and POST_NOTIFICATIONS is granted; afterwards the server stops and the defaults are
 * emptied. Lookups walk the unmerged semantics trees of every Compose root under the views given.
 * A dialog's decor view must therefore be passed on its own. Clicks invoke the semantics action
 * directly and then idle.
 */
package settings.ui

import start.roots
import start.all
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.election3.ElectionNotificationFragment
import app.zipcode.ZipCodeNotificationsContract
import backend.BackendServer
import be.galtavia.RtbfApplication
import be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchActivity
import be.galtavia.settings.ui.SettingsActivity
import be.galtavia.usecases.models.ZipCodeUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telnotec.sdk.TelnoTec
import io.didomi.sdk.Didomi
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Notification settings (F3), election alerts (F5) and the commune picker (F6), through the app's component and the push stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<RtbfApplication>()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(File("stubs/backend/data")).start()
        // Each test reads its notifications_toggle event with single, which fails on zero or two
        // events. Clearing first keeps events from earlier tests out.
        FirebaseAnalytics.getInstance(app).clear()
        // Set per test and emptied in stop, so this default does not carry into other tests in the
        // same JVM.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("elections_enabled" to "true"))
        // Granted by default; the refusal test denies it again before building the screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * 20 rounds give 1 s of looper time and about 500 ms of real time per call.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    private fun until(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle() }
        assertTrue(what, check())
    }

    private fun settings(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java,
            SettingsActivity.createIntent(app, SettingsSection.NOTIFICATION_SECTION)).setup().get()
        idle()
        return activity
    }



    /**
     * The unmerged tree keeps a text node apart from the switch beside it, which labelled relies
     * on.
     */
    private fun nodes(vararg views: View) = views.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Texts of the node and of every node below it, in tree order.
     */
    private fun texts(node: SemanticsNode) = all(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Every node's own texts. nodes already lists descendants, so each text is counted once for
     * the node that holds it.
     */
    private fun shown(vararg views: View) = nodes(*views).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The clickable node that holds the text, or else the switch that follows the text that labels it. */
    private fun labelled(label: String, vararg views: View): SemanticsNode {
        val all = nodes(*views)
        // First choice is a clickable node whose subtree holds the label, such as a whole
        // clickable row.
        all.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).contains(label) }?.let { return it }
        // Otherwise it takes the non-clickable node whose only text is the label, together with
        // its parent's children. parent!! throws if that node is a root.
        val siblings = all.first { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) == null }.let { it to it.parent!!.children }
        // Returns the first toggleable node after the label among its siblings, matched by id. For
        // children [Text "Sport", Switch], that is the switch. Throws if there is none.
        return siblings.second.drop(siblings.second.indexOfFirst { it.id == siblings.first.id } + 1)
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    private fun click(label: String, vararg views: View) {
        // For a switch found by the second branch, OnClick toggles it.
        labelled(label, *views).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Only On counts; Off and Indeterminate read as false.
     */
    private fun toggled(label: String, vararg views: View) =
        labelled(label, *views).config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

    @Test
    fun theNotificationSectionTurnsPushAndTopicsOnAndOffAndLinksToTheSystem() {
        val activity = settings()
        val root = activity.window.decorView
        // containsAll checks presence only, not order.
        assertTrue(shown(root).containsAll(listOf("Activer toutes les notifications", "Sport", "Culture")))
        // Push starts off even though the permission is granted.
        assertFalse(toggled("Activer toutes les notifications", root))

        click("Activer toutes les notifications", root)
        // Subscription lands after the click, so it is polled.
        until("push subscribed") { TelnoTec.isSubscribed() }
        assertTrue(toggled("Activer toutes les notifications", root))
        // single requires exactly one toggle event for the one click.
        val toggle = FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "notifications_toggle" }
        assertEquals("true", toggle.params.get("enabled").toString())

        // Waits for the topics to be synced before turning Sport off, so that the removal is what
        // gets observed.
        until("topics synced") { TelnoTec.getTags().contains("sport") }
        click("Sport", root)
        until("sport unsubscribed") { !TelnoTec.getTags().contains("sport") }
        assertFalse(toggled("Sport", root))
        // Only the clicked topic changes; Culture's tag stays.
        assertTrue(TelnoTec.getTags().contains("culture-et-musique"))
        click("Sport", root)
        until("sport subscribed again") { TelnoTec.getTags().contains("sport") }

        // The system entry must start the app notification settings for this package.
        click("Ouvrir les réglages du système", root)
        val system = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(app.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun refusingThePermissionLeavesPushOff() {
        // Denied so that switching on asks for the permission instead of subscribing.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = settings()
        val root = activity.window.decorView
        click("Activer toutes les notifications", root)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // No dialog is answered; the denial is fed straight back with the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertFalse(toggled("Activer toutes les notifications", root))
        assertFalse(TelnoTec.isSubscribed())
        // A refusal logs one toggle event with enabled false.
        assertEquals("false", FirebaseAnalytics.getInstance(app).loggedEvents.single { it.name == "notifications_toggle" }.params.get("enabled").toString())
    }

    @Test
    fun theCookieEntryOpensTheConsentPreferences() {
        // Resets the consent SDK and initializes it through the app's consentManager before the
        // screen is built, so shownDialog reflects only this test's click.
        Didomi.getInstance().reset()
        app.consentManager.initialize()
        val root = settings().window.decorView
        click("Voir la politique de cookies", root)
        assertNotNull(Didomi.getInstance().shownDialog)
    }

    @Test
    fun electionAlertsKeepTheCommunesPickedAndSendThemToThePushService() {
        val activity = settings()
        val root = activity.window.decorView
        click("Activer toutes les notifications", root)
        // Switching all notifications on is followed by polling until the election switch reads
        // On.
        until("elections switch on") { toggled("Activer les alertes élections", root) }
        click("Configurer les alertes élections", root)
        // single fails unless exactly one election dialog fragment is attached.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ElectionNotificationFragment>().single()
        // The dialog has its own window, so its decor view is searched on its own.
        val dialogRoot = dialog.requireDialog().window!!.decorView
        // The heading is accepted either upper-cased or as written.
        assertTrue(shown(dialogRoot).contains("Les communes qui m’intéressent".uppercase()) || shown(dialogRoot).contains("Les communes qui m’intéressent"))

        click("Rechercher", dialogRoot)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ZipCodeNotificationsSearchActivity::class.java.name, picker.component!!.className)
        // The picker is not run: its result comes back as RESULT_OK with a "data" list holding one
        // ZipCodeUiModel.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            android.content.Intent().putParcelableArrayListExtra("data", arrayListOf(ZipCodeUiModel("Liège", 4000))))
        idle()
        // The dialog shows "name - code", while the picker lists "code - name".
        assertTrue(shown(dialogRoot).contains("Liège - 4000"))

        click("Terminer", dialogRoot)
        // The codes reach the push SDK as a JSON array of strings under string_zipcodes. The as?
        // cast keeps the check false until that property exists.
        until("communes sent") { (TelnoTec.getProperties()["string_zipcodes"] as? JSONArray)?.toString() == "[\"4000\"]" }
        assertTrue(TelnoTec.getTags().contains("elections"))
        // Once finished, the dialog is either being removed or already detached.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun thePickerSearchesCommunesAndStopsAtFive() {
        // Four communes are preset, so picking one more reaches five.
        val start = listOf(ZipCodeUiModel("A", 1), ZipCodeUiModel("B", 2), ZipCodeUiModel("C", 3), ZipCodeUiModel("D", 5))
        val controller = Robolectric.buildActivity(ZipCodeNotificationsSearchActivity::class.java,
            ZipCodeNotificationsContract().createIntent(app, start)).setup()
        idle()
        val root = controller.get().window.decorView
        assertTrue(shown(root).contains("Rechercher une commune"))

        // The first node with a SetText action is taken to be the search field.
        fun search(text: String) = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        search("Paris")
        // The search for "Paris" must end in the empty-result message.
        until("no Belgian result") { shown(root).contains("Aucun résultat disponible") }
        search("Li")
        until("results") { shown(root).contains("4000 - Liège") }
        // Picking Liège as the fifth commune must show the limit message and remove the search
        // prompt.
        click("4000 - Liège", root)
        assertTrue(shown(root).contains("Nombre maximum atteint"))
        assertFalse(shown(root).contains("Rechercher une commune"))
    }
}

