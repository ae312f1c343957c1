/*
 * The test builds the real user account repository from UserAccountModule's providers, not from
 * the DI container, and signs in a user. It then feeds that single repository to the view model
 * and to every use case it takes. A site consent with a document URL and an activation date is
 * defined first, so the signed-in user has terms to accept. The test polls the view model's state
 * until the consent dialog appears, accepts it, then polls the account's preferences until the
 * grant is stored.
 */
package usersettings

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import be.galtavia.useraccount._di.UserAccountModule
import be.galtavia.useraccount.datasources.userdelete.DeleteAccountDataSource
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import com.gigya.android.sdk.standin.AccountStore
import elvinex.consent.GetElviNexConsentsUseCase
import elvinex.consent.SetAccountConsentUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logout.LogoutUserUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screens' signed-in user: the site terms still to sign are asked for, and accepting them grants them on the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polling stops once done() is true or after 10 s of wall time, idling the main looper and
     * sleeping 10 ms per round. It never fails by itself; the assertions after it do.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun signedInUserIsAskedForTheNewTermsAndAcceptingGrantsThem() {
        AccountStore.reset()
        AccountStore.defineSiteConsent("terms.elviNex", isMandatory = false,
            documentUrls = mapOf("fr" to "https://www.example.org/terms"),
            customData = mapOf("consentName" to "Conditions", "activationDate" to "2024-01-01T00:00:00Z"))
        val uid = AccountStore.addAccount("reader@example.org", "secret", profile = mapOf("firstName" to "Ann"))
        // The dynamic proxy implements DeleteAccountDataSource by returning null from every call,
        // so nothing here reaches a deletion backend.
        val noDeletes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeleteAccountDataSource::class.java)) { _, _, _ -> null }
        val accounts = UserAccountModule.providesUserAccountRepositoryImpl(UserAccountModule.providesGigya(app), noDeletes as DeleteAccountDataSource)
        runBlocking { accounts.login(LoginRepoRequest("reader@example.org", "secret")) }

        val viewModel = UserSettingsViewModel(accounts, GetElviNexConsentsUseCase(accounts), SetAccountConsentUseCase(accounts), LogoutUserUseCase(accounts))
        // The consent was defined with isMandatory = false, yet the test expects it in
        // showMandatoryConsentsDialog.
        until { viewModel.state.value.showMandatoryConsentsDialog != null }
        val state = viewModel.state.value
        assertEquals("Ann", state.user?.firstName)
        assertEquals(true, state.logged)
        assertEquals("Conditions", state.showMandatoryConsentsDialog?.name)

        viewModel.updateConsentsWithDialog()
        val account = AccountStore.findAccount("reader@example.org")!!
        // The consent id "terms.elviNex" is stored nested, under "terms" and then "elviNex". The
        // safe casts give null until that map exists.
        until { ((account.preferences["terms"] as? Map<*, *>)?.get("elviNex") as? Map<*, *>)?.get("isConsentGranted") == true }
        assertEquals(true, ((account.preferences["terms"] as Map<*, *>)["elviNex"] as Map<*, *>)["isConsentGranted"])
        assertNull(viewModel.state.value.showMandatoryConsentsDialog)
        // Accepting the terms leaves the same user signed in.
        assertEquals(uid, AccountStore.signedInUid)
    }
}
