/*
 * Activity result contract that opens LoginWizardActivity with a key chosen by the caller and
 * reports whether login succeeded. The key travels as an intent extra and comes back in Result, so
 * the caller can tell which request finished.
 */
package app.injection

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import be.galtavia.login.LoginWizardActivity
import be.galtavia.useraccount.UserAccountRepository

class LoginWizardContract(
    private val userAccountRepository: UserAccountRepository,
) : ActivityResultContract<String, LoginWizardContract.Result>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, LoginWizardActivity::class.java)
            .putExtra(REQUEST_KEY, input)
            // Reuse an existing login wizard instead of stacking a new one
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * When the repository already reports logged in, the result is returned at once and the wizard
     * never launches; returning null lets the launch go ahead.
     */
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Result>? {
        val isLoggedIn = userAccountRepository.latestIsLoggedIn.value
        return if (isLoggedIn) {
            SynchronousResult(Result(isLoggedIn = true, requestKey = input))
        } else null
    }

    /**
     * RESULT_OK alone means logged in; requestKey is null when no intent comes back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        Result(
            isLoggedIn = resultCode == Activity.RESULT_OK,
            requestKey = intent?.getStringExtra(REQUEST_KEY)
        )

    data class Result(val isLoggedIn: Boolean, val requestKey: String?)

    companion object {
        private const val REQUEST_KEY: String = "request_key"
    }

}
