/*
 * Runs the login wizard in Robolectric the way MainActivity reaches it: through
 * LoginWizardContract on a launcher registered in the main activity's result registry.
 * AccountStore is reset and a backend started before each test. Tests then add accounts, consents
 * or a social identity to AccountStore, drive the wizard's screens by typing into fields and
 * clicking views, and check the screen shown, the texts, the mail outbox and the analytics events.
 * The wizard's result is handed back to main with receiveResult, which fills result through the
 * launcher callback.
 */
package be.galtavia.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.accountdeletion.AccountDeletionDialogFragment
import app.accountdeletion.ConsentsDialogFragment
import app.injection.LoginWizardContract
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.R
import com.gigya.android.sdk.standin.AccountStore
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.screenTexts
import start.views

/**
 * The login wizard that MainActivity launches through its contract (E1), its home (E2), e-mail login (E3), social
 * login (E4), password reset (E7) and the site-consent dialogs at sign-in (E8).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginWizardTest {
    /**
     * This is a fresh folder per test, holding the copy of the stub data the server reads.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity
    /**
     * This stays null until main receives a wizard result through receiveResult and the launcher's
     * callback runs.
     */
    private var result: LoginWizardContract.Result? = null
    /**
     * The launcher is registered on the main activity's registry under the key "login". Launching
     * it with a request key starts the wizard.
     */
    private lateinit var launcher: ActivityResultLauncher<String>

    /**
     * The order matters. AccountStore is emptied first, and the server starts before MainActivity
     * so the activity's setup can reach it. Analytics events are cleared after setup, so later
     * checks of loggedEvents concern only the test's steps.
     */
    @Before
    fun start() {
        AccountStore.reset()
        val data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FirebaseAnalytics.getInstance(main).clear()
        idle()
        // The registry's register call without a lifecycle owner can be made after setup. The
        // callback stores whatever the contract parses into result.
        launcher = main.activityResultRegistry.register("login", LoginWizardContract(main.userAccountRepository)) { result = it }
    }

    @After
    fun stop() {
        // If start failed before server was assigned, reading it would throw and hide the original
        // failure.
        if (::server.isInitialized) server.stop()
        AccountStore.reset()
    }

    /**
     * 20 rounds give 1 s of looper time and about 400 ms of real sleep.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /** Steps the main looper until the screen shows the text, for at most about 10 s: the sign-in answers on a thread of its own. */
    private fun LoginWizardActivity.waitForText(text: String) =
        repeat(400) { if (!texts().contains(text)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(20) } }

    /**
     * Robolectric records the started intent but does not create the activity, so the wizard is
     * built by hand from that same intent and keeps the contract's extras.
     */
    private fun openWizard(): LoginWizardActivity {
        launcher.launch("comments")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginWizardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginWizardActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The !! fails the test if no fragment sits in R.id.content.
     */
    private fun LoginWizardActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.content)!!
    /**
     * The text goes into the EditText inside the TextInputLayout. The !! fails if the layout has
     * no edit text.
     */
    private fun LoginWizardActivity.type(id: Int, text: String) = screen().requireView().findViewById<TextInputLayout>(id).editText!!.setText(text)
    /**
     * The idle after the click lets the next fragment be committed before the test checks
     * screen().
     */
    private fun LoginWizardActivity.click(id: Int) { screen().requireView().findViewById<View>(id).performClick(); idle() }
    private fun LoginWizardActivity.texts() = screenTexts(window.decorView)
    /**
     * The labels are string resource ids resolved with getString. The check also requires a shown
     * toolbar with menu items, and every visible item must have a non-blank title and an icon.
     * With no toolbar shown, items is empty and the check fails.
     */
    private fun LoginWizardActivity.assertShows(vararg labels: Int) {
        assertTrue(texts().toString(), texts().containsAll(labels.map(::getString)))
        val items = views(window.decorView).filterIsInstance<Toolbar>().filter { it.isShown }.flatMap { t -> (0 until t.menu.size()).map(t.menu::getItem) }
        assertTrue(items.isNotEmpty() && items.filter { it.isVisible }.all { !it.title.isNullOrBlank() && it.icon != null })
    }

    /**
     * The e-mail is typed on the home screen and must be carried over to the password screen. The
     * second click submits, and the wizard is returned without waiting for the sign-in answer.
     */
    private fun loginWith(email: String, password: String): LoginWizardActivity = openWizard().apply {
        assertTrue(screen() is LoginHomeFragment)
        type(R.id.email_textfield, email)
        click(R.id.login_button)
        assertTrue(screen() is LoginFragment)
        assertEquals(email, screen().requireView().findViewById<EditText>(R.id.email_edittext).text.toString())
        type(R.id.password_textfield, password)
        click(R.id.login_button)
    }

    @Test
    fun signingInFinishesTheWizardWithTheRequestItWasOpenedFor() {
        AccountStore.addAccount("reader@example.org", "secret1")
        val wizard = loginWith("reader@example.org", "secret1")

        // AccountStore accepts the account added above, so the wizard finishes with RESULT_OK
        // after the click's idle.
        assertTrue(wizard.isFinishing)
        val shadow = shadowOf(wizard)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.name == "authentication_login" })
        // Handing the wizard's result and intent back to main makes the contract parse them. The
        // expected request key is the "comments" passed to launch.
        shadowOf(main).receiveResult(wizard.intent, shadow.resultCode, shadow.resultIntent)
        assertEquals(LoginWizardContract.Result(isLoggedIn = true, requestKey = "comments"), result)
    }

    @Test
    fun wrongPasswordEmptyFieldAndUnverifiedAccountShowTheCodesMessagesAndTheMailCanBeResent() {
        AccountStore.addAccount("reader@example.org", "secret1")
        AccountStore.addAccount("new@example.org", "secret2", verified = false)

        val wizard = loginWith("reader@example.org", "wrong-one")
        assertFalse(wizard.isFinishing)
        // waitForText does not fail on timeout, so the assertion below is what fails if the
        // message never shows.
        wizard.waitForText(wizard.getString(R.string.user_account_error_invalid_credentials))
        assertTrue(wizard.texts().contains(wizard.getString(R.string.user_account_error_invalid_credentials)))

        // With an empty password the field shows a validation error, and no sign-in is made.
        wizard.type(R.id.password_textfield, "")
        wizard.click(R.id.login_button)
        assertEquals(wizard.getString(R.string.login_validation_error_missing_password),
            wizard.screen().requireView().findViewById<TextInputLayout>(R.id.password_textfield).error.toString())

        wizard.type(R.id.email_textfield, "new@example.org")
        wizard.type(R.id.password_textfield, "secret2")
        wizard.click(R.id.login_button)
        assertFalse(wizard.isFinishing)
        wizard.waitForText(wizard.getString(R.string.user_account_error_pending_verification))
        assertTrue(wizard.texts().contains(wizard.getString(R.string.user_account_error_pending_verification)))
        // The outbox size is taken before the resend, so only mail sent after it is counted.
        // single demands exactly one.
        val outbox = AccountStore.outbox.size
        // The Material snackbar's action button is looked up on the whole window, because the
        // snackbar sits outside the screen fragment.
        wizard.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val success = wizard.getString(R.string.resend_registration_email_success)
        wizard.waitForText(success)
        assertEquals(AccountStore.MailKind.VERIFY_EMAIL, AccountStore.outbox.drop(outbox).single().kind)
        assertTrue(wizard.texts().contains(success))
    }

    @Test
    fun closingTheWizardFromItsToolbarReportsNotLoggedIn() {
        val wizard = openWizard()
        // The close view is looked up inside the current screen fragment's view.
        wizard.click(R.id.close)
        assertTrue(wizard.isFinishing)
        val shadow = shadowOf(wizard)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        shadowOf(main).receiveResult(wizard.intent, shadow.resultCode, shadow.resultIntent)
        // A cancelled wizard still delivers a result, whose isLoggedIn is false.
        assertEquals(false, result!!.isLoggedIn)
    }

    @Test
    fun socialLoginSignsInWithTheProvidersIdentityAndACancelledOneLeavesTheWizardOpen() {
        val cancelled = openWizard()
        // No social identity is set in AccountStore here, so the Facebook sign-in counts as
        // cancelled and the wizard stays open.
        cancelled.click(R.id.facebook_button)
        assertFalse(cancelled.isFinishing)
        assertTrue(cancelled.screen().requireView().findViewById<View>(R.id.login_button).isEnabled)
        // One cancelled from the register screen leaves registering possible.
        val register = ViewModelProvider(cancelled)[RegisterViewModel::class.java]
        register.startFacebookLogin()
        idle()
        assertTrue(register.viewState.value.isRegisterEnabled)

        // The identity must be set before the Google button is clicked, because the sign-in takes
        // it from AccountStore.
        AccountStore.setNextSocialIdentity("google", "fan@example.org")
        val wizard = openWizard()
        wizard.click(R.id.google_button)
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.name == "authentication_social_login" })
    }

    @Test
    fun forgottenPasswordSendsTheResetMailAndShowsItsSuccess() {
        AccountStore.addAccount("reader@example.org", "secret1")
        val wizard = openWizard()
        // Each assertShows call checks the labels of the screen then shown: home, e-mail login,
        // then password reset.
        wizard.assertShows(R.string.login_home_facebook_button_text, R.string.login_home_google_button_text, R.string.login_email,
            R.string.login_home_login_button_text, R.string.login_home_register_button_text, R.string.login_disclaimer)
        wizard.type(R.id.email_textfield, "reader@example.org")
        wizard.click(R.id.login_button)
        wizard.assertShows(R.string.login_email, R.string.login_password, R.string.login_forgotten_password, R.string.login_button_text,
            R.string.login_switch_to_register)
        wizard.click(R.id.forgotten_password)
        assertTrue(wizard.screen() is PasswordResetFragment)
        wizard.assertShows(R.string.login_email, R.string.login_password_reset_send_button_text)

        // An empty e-mail on the reset screen gives a field error and sends no mail.
        wizard.type(R.id.email_textfield, "")
        wizard.click(R.id.send_button)
        assertEquals(wizard.getString(R.string.login_validation_error_missing_email),
            wizard.screen().requireView().findViewById<TextInputLayout>(R.id.email_textfield).error.toString())

        wizard.type(R.id.email_textfield, "reader@example.org")
        wizard.click(R.id.send_button)
        assertTrue(wizard.screen() is PasswordResetSuccessFragment)
        assertTrue(wizard.texts().any { "reader@example.org" in it })
        wizard.assertShows(R.string.login_password_reset_resend_button_text)
        // The outbox was emptied in start, so exactly one mail must have been sent, of kind
        // RESET_PASSWORD.
        assertEquals(listOf(AccountStore.MailKind.RESET_PASSWORD), AccountStore.outbox.map { it.kind })
    }

    @Test
    fun refusingTheMandatorySiteConsentOffersDeletionAndAcceptingItSignsIn() {
        AccountStore.addAccount("reader@example.org", "secret1")
        // Defining a mandatory site consent makes AccountStore ask for it at sign-in, so the
        // wizard shows the consents dialog instead of finishing.
        AccountStore.defineSiteConsent("terms.elviNex", isMandatory = true,
            documentUrls = mapOf("fr" to "https://www.broadcaster.example/cgu/"),
            customData = mapOf("consentName" to "Terms of use", "activationDate" to "2024-01-01T00:00:00Z"))
        val wizard = loginWith("reader@example.org", "secret1")
        val consents = wizard.supportFragmentManager.findFragmentByTag("MandatoryConsentsDialogFragment") as ConsentsDialogFragment
        assertTrue(consents.isMandatory)

        // The dialog listeners are invoked directly instead of clicking buttons. Refusing opens
        // the deletion dialog, and cancelling the deletion shows the consents dialog again.
        consents.onRefuseListener!!.invoke()
        idle()
        val deletion = wizard.supportFragmentManager.findFragmentByTag("AccountDeletionDialogFragment") as AccountDeletionDialogFragment
        deletion.cancelAction!!.invoke()
        idle()
        val again = wizard.supportFragmentManager.findFragmentByTag("MandatoryConsentsDialogFragment") as ConsentsDialogFragment
        // Only after the consent is accepted does the wizard finish with RESULT_OK.
        again.onAcceptedListener!!.invoke()
        idle()
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }
}
