/*
 * Hosts the login wizard: it starts with a cancelled result, opens the home step only on a fresh
 * start, and finishes with RESULT_OK once the view model reports the login as completed.
 */
package be.galtavia.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.injection.HiltActivity
import app.injection.LoginWizardViewModel
import app.theme.LayoutRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginWizardActivity : HiltActivity(LayoutRes.default_activity) {

    @Inject lateinit var loginWizardNavigator: LoginNavigator2

    private val viewModel: LoginWizardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving the activity before login completes therefore reports a cancel to the caller.
        setResult(Activity.RESULT_CANCELED)
        // A recreated activity has a saved state, so this skips navigating to home again.
        if (null == savedInstanceState) {
            loginWizardNavigator.navigateToHome(null)
        }
        viewModel.loginCompleted.observe(this) {
            // Sends back the activity's own launching intent as the result data.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, LoginWizardActivity::class.java)
    }

}
