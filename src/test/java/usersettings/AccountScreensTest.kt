/*
 * These tests drive the account screens of a MainActivity backed by a local BackendServer and the
 * shared AccountStore. The backend server is started on a copy of the backend data, and a user is
 * signed in through the repository. Each screen is then opened by replaying the intent the
 * previous screen started, since Robolectric only records started activities. After each action
 * the main looper is advanced in steps so that asynchronous work can post its results. Assertions
 * read back the shown texts, the store's accounts and sign-in, the server's deleted users, the
 * analytics events and the cookies.
 */
package usersettings

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.R
import be.galtavia.newsletters.ui.NewslettersActivity
import app.link.Link
import app.home.HomeViewModel
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import be.galtavia.usersettings.ui.PasswordChangeActivity
import be.galtavia.usersettings.ui.UserSettingsActivity
import com.gigya.android.sdk.standin.AccountStore
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The account screens reached from MainActivity: the settings hub (E9) and the password change (E11). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountScreensTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    /**
     * The order matters here. The store is reset and the backend started before MainActivity is
     * built, and the analytics events are cleared only after that, so the logout check sees only
     * this test's events.
     */
    @Before
    fun start() {
        AccountStore.reset()
        val data = folder.newFolder("data")
        // Each test gets its own copy of the backend data in the temporary folder, which the rule
        // removes afterwards.
        File("stubs/backend/data").copyRecursively(data)
        server = startBackend(data)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FirebaseAnalytics.getInstance(main).clear()
        idle()
    }

    @After
    fun stop() {
        // If start failed before the server was assigned, the lateinit check skips stop.
        // AccountStore is shared across tests, so it is reset again here.
        if (::server.isInitialized) server.stop()
        AccountStore.reset()
    }

    private fun startBackend(data: File): BackendServer {
        // Each attempt runs in runCatching. On success the non-local return leaves the method; on
        // any exception it waits 1 s. That allows up to 180 tries over about 180 s, and then a
        // last try whose exception propagates to the test.
        repeat(180) { runCatching { return BackendServer(data).start() }; Thread.sleep(1000) }
        return BackendServer(data).start()
    }

    /**
     * Each of the 20 rounds advances the main looper's clock by 50 ms and then sleeps 20 ms of
     * real time. One call therefore covers 1 s of looper time and at least 400 ms of wall time,
     * letting other threads post their results.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /**
     * The profile includes birth date and zip code. Without them, the app asks for those fields,
     * as the test without them shows. The returned uid is what later assertions compare against
     * the deleted users and cookies.
     */
    private fun signIn(): String {
        val uid = AccountStore.addAccount("reader@example.org", "secret1",
            profile = mapOf("firstName" to "Ann", "lastName" to "Reader", "zip" to "1000", "country" to "BE", "gender" to "f", "birthDay" to 1, "birthMonth" to 2, "birthYear" to 1990))
        runBlocking { main.userAccountRepository.login(LoginRepoRequest("reader@example.org", "secret1")) }
        idle()
        return uid
    }

    /** The drawer's account link opens the settings hub. */
    private fun openHub(): UserSettingsActivity {
        // A Login-type link is clicked through HomeViewModel, as the drawer would do.
        ViewModelProvider(main)[HomeViewModel::class.java].onItemClicked(Link("My account", Link.LinkType.Login, null, null, null))
        idle()
        // nextStartedActivity takes the recorded intent off the queue. It is then replayed into a
        // new UserSettingsActivity, since the intent alone does not create one.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(UserSettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(UserSettingsActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun UserSettingsActivity.home() = supportFragmentManager.findFragmentById(IdResources.content)!!.requireView()

    /**
     * String ids are resolved through the view's context. The failure message lists every text
     * found on screen.
     */
    private fun assertShows(view: View, vararg labels: Int) = start.screenTexts(view).let { assertTrue(it.toString(), it.containsAll(labels.map(view.context::getString))) }

    @Test
    fun hubShowsTheSignedInUserAndLogoutSwitchesToTheSignedOutHub() {
        signIn()
        val hub = openHub()
        val view = hub.home()
        // "Ann" comes from the firstName given in signIn.
        assertEquals(hub.getString(R.string.user_settings_home_welcome, "Ann"), view.findViewById<TextView>(R.id.welcome_text).text.toString())
        assertEquals("reader@example.org", view.findViewById<TextView>(R.id.email).text.toString())
        assertTrue(view.findViewById<View>(R.id.logged_in_layout).visibility == View.VISIBLE)
        assertShows(view, R.string.user_settings_home_my_profile_button_text, R.string.user_settings_settings_all, R.string.user_settings_settings_appearance,
            R.string.user_settings_settings_notification, R.string.user_settings_settings_consent, R.string.user_settings_personnalized_page,
            R.string.user_settings_my_newsletters, R.string.user_settings_experiences, R.string.user_settings_home_logout_menu_entry)
        view.findViewById<View>(R.id.my_newsletters).performClick()
        assertEquals(NewslettersActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)

        // After logout the same view object switches layouts, so the hub updates in place rather
        // than being rebuilt.
        view.findViewById<View>(R.id.logout_menu_item).performClick()
        idle()
        assertNull(AccountStore.signedInUid)
        // This passes only because start cleared the events logged while MainActivity was set up.
        assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.name == "authentication_logout" })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.logged_out_layout).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.logged_in_layout).visibility)
        assertShows(view, R.string.user_settings_home_login_button_text)

        view.findViewById<Button>(R.id.login_button).performClick()
        // The login wizard class is named by string. Only the started intent is checked.
        assertEquals("be.galtavia.login.LoginWizardActivity", shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun passwordChangeFromTheProfileShowsTheCodesMessagesThenChangesIt() {
        signIn()
        val hub = openHub()
        hub.home().findViewById<View>(R.id.my_profile_button).performClick()
        idle()
        // The cast fails with ClassCastException if the profile click did not replace the content
        // fragment.
        val profile = hub.supportFragmentManager.findFragmentById(IdResources.content) as MyProfileFragment
        profile.requireView().findViewById<View>(IdResources.update_password_button).performClick()
        idle()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(PasswordChangeActivity::class.java.name, intent.component!!.className)
        val change = Robolectric.buildActivity(PasswordChangeActivity::class.java, intent).setup().get().also { idle() }
        val form = change.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        fun field(id: Int) = form.findViewById<TextInputLayout>(id)
        assertShows(form, R.string.login_password_change_current_password, R.string.login_password_change_new_password,
            R.string.login_password_change_confirm, R.string.login_password_change_button)
        // All three fields are set before each click, so each submission stands on its own values.
        fun submit(current: String, new: String, confirm: String) {
            field(R.id.current_password_textfield).editText!!.setText(current)
            field(R.id.new_password_textfield).editText!!.setText(new)
            field(R.id.confirm_password_textfield).editText!!.setText(confirm)
            form.findViewById<View>(R.id.change_password_button).performClick()
            idle()
        }

        // The new password and its confirmation differ, so the error lands on the confirmation
        // field.
        submit("secret1", "newsecret", "other")
        assertEquals(change.getString(R.string.login_register_validation_error_mismatching_passwords), field(R.id.confirm_password_textfield).error.toString())

        // The fields match, but the current password is wrong, so the error lands on the
        // current-password field and the screen stays open.
        submit("wrong-one", "newsecret", "newsecret")
        assertEquals(change.getString(R.string.login_password_change_current_password_error), field(R.id.current_password_textfield).error.toString())
        assertFalse(change.isFinishing)

        // Only a correct current password with matching new values closes the screen and stores
        // "newsecret" on the account.
        submit("secret1", "newsecret", "newsecret")
        assertTrue(change.isFinishing)
        assertEquals("newsecret", AccountStore.findAccount("reader@example.org")!!.password)
    }

    @Test
    fun deletingTheAccountFromTheProfileRemovesTheUserSignsOutAndSaysSo() {
        val uid = signIn()
        val hub = openHub()
        hub.home().findViewById<View>(R.id.my_profile_button).performClick()
        idle()
        // The profile's delete button and the delete screen's confirm button share the
        // IdResources.delete_account_button id. This first click opens the delete screen, and the
        // click at the end of the next step confirms.
        hub.supportFragmentManager.findFragmentById(IdResources.content)!!.requireView().findViewById<View>(IdResources.delete_account_button).performClick()
        idle()
        val delete = hub.supportFragmentManager.findFragmentById(IdResources.content) as DeleteAccountFragment
        assertShows(delete.requireView(), R.string.user_settings_delete_account_delete_button, R.string.user_settings_delete_account_cancel_button)
        delete.requireView().findViewById<View>(IdResources.delete_account_button).performClick()
        // The message shows for a few seconds of the looper's clock: it is awaited in short steps.
        fun done() = start.screenTexts(hub.window.decorView).contains(hub.getString(R.string.user_settings_delete_account_valid_message)) &&
            hub.supportFragmentManager.findFragmentById(IdResources.content) is UserSettingsHomeFragment
        // The looper is advanced only while done() is false, so it never moves past the time the
        // message is shown. Up to 500 steps of 20 ms give at most 10 s of looper time.
        repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        assertTrue(done())
        // The set must hold exactly this user's uid, so no other account was deleted on the
        // server.
        assertEquals(setOf(uid), server.deletedUsers)
        assertNull(AccountStore.signedInUid)
    }

    @Test
    fun signedInUserWithoutBirthDateOrZipCodeIsAskedForThem() {
        // This account lacks birthDay, birthMonth, birthYear and zip, unlike the one from signIn.
        AccountStore.addAccount("reader@example.org", "secret1", profile = mapOf("firstName" to "Ann", "lastName" to "Reader", "country" to "BE", "gender" to "f"))
        runBlocking { main.userAccountRepository.login(LoginRepoRequest("reader@example.org", "secret1")) }
        repeat(3) { idle() }
        // The dialog's title is expected in upper case, so the resource text is upper-cased before
        // the search.
        val title = main.getString(profile.mandatory.ProfileStrings.profile_mandatory_field_title).uppercase()
        // The dialog draws in a window of its own: the texts of every window's views are read.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // This reads the private mViews list of the platform's hidden WindowManagerGlobal
        // singleton by reflection. filterIsInstance drops anything that is not a View.
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        assertTrue(windows.filterIsInstance<View>().flatMap { start.screenTexts(it) }.contains(title))
    }

    @Test
    fun editingTheProfileChecksTheFieldsThenSavesThemOnTheAccount() {
        signIn()
        val hub = openHub()
        hub.home().findViewById<View>(R.id.my_profile_button).performClick()
        idle()
        val form = hub.supportFragmentManager.findFragmentById(IdResources.content)!!.requireView()
        fun field(id: Int) = form.findViewById<TextInputLayout>(id)
        assertEquals("Ann", field(IdResources.first_name_textfield).editText!!.text.toString())
        assertShows(form, R.string.user_settings_my_profile_email, R.string.user_settings_my_profile_password, R.string.user_settings_my_profile_update_password_button_text,
            R.string.user_settings_my_profile_first_name, R.string.user_settings_my_profile_last_name, R.string.user_settings_my_profile_gender_female,
            R.string.user_settings_my_profile_birth_day, R.string.user_settings_my_profile_zip_code, R.string.user_settings_my_profile_country,
            R.string.user_settings_my_profile_update_user_profile_button_text, R.string.user_settings_my_profile_delete_account_button_text)

        field(IdResources.first_name_textfield).editText!!.setText("Anna")
        // A last name of only a space is rejected as missing, so blank text counts as empty.
        field(IdResources.last_name_textfield).editText!!.setText(" ")
        form.findViewById<View>(IdResources.update_user_profile_button).performClick()
        idle()
        assertEquals(hub.getString(R.string.login_register_validation_error_missing_last_name), field(IdResources.last_name_textfield).error.toString())

        field(IdResources.last_name_textfield).editText!!.setText("Reader")
        form.findViewById<View>(IdResources.update_user_profile_button).performClick()
        repeat(3) { idle() }
        // The edited first name is stored on the account, and the hub's home fragment replaces the
        // form.
        assertEquals("Anna", AccountStore.findAccount("reader@example.org")!!.profile["firstName"])
        assertTrue(hub.supportFragmentManager.findFragmentById(IdResources.content) is UserSettingsHomeFragment)
    }

    @Test
    fun webPagesGetTheSignedInUsersCookiesAndTheIdIsClearedOnLogout() {
        val uid = signIn()
        repeat(3) { idle() }
        // getCookie gives null when the domain has no cookies, so orEmpty turns that into an empty
        // string for the checks.
        val cookies = android.webkit.CookieManager.getInstance().getCookie("https://www.broadcaster.example").orEmpty()
        assertTrue(cookies, "RTBF_USER_ID=$uid" in cookies)
        assertTrue(cookies, "RTBF_USER_GIGYA_JWT=" in cookies && "RTBF_USER_PROFILE=" in cookies && "sas_euconsent_v2=" in cookies)

        // Logout goes straight through the repository. Afterwards only the user id cookie is
        // checked for removal.
        runBlocking { main.userAccountRepository.logout() }
        repeat(3) { idle() }
        assertFalse(android.webkit.CookieManager.getInstance().getCookie("https://www.broadcaster.example").orEmpty().contains("RTBF_USER_ID=$uid"))
    }
}
