/*
 * Opens the user settings screen and reads whether it was launched from a deep link. A deep-link
 * launch puts the settings callbacks into the loading state instead of calling onShow.
 */
package be.galtavia.usersettings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme.R
import javax.inject.Inject
import usersettings.SettingsCallbacks
import usersettings.UserSettingsBaseActivity

class UserSettingsActivity : UserSettingsBaseActivity(R.layout.default_activity) {
    @Inject
    lateinit var userSettingsNavigator: SettingsCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result stays cancelled unless later code sets another one.
        setResult(RESULT_CANCELED)
        val previousAppLoggedInValidIfCreatedFromDeeplink = intent.getBooleanExtra("FromDeeplink", false)
        if (previousAppLoggedInValidIfCreatedFromDeeplink) {
            userSettingsNavigator.setLoading(true)
        } else {
            userSettingsNavigator.onShow()
        }
    }

    companion object {
        /**
         * Stores the flag under FromDeeplink, the same key onCreate reads, where false is the
         * default.
         */
        fun createIntent(context: Context, previousAppLoggedInValidIfCreatedFromDeeplink: Boolean) = Intent(context, UserSettingsActivity::class.java).apply {
            val extras = Bundle()
            extras.putBoolean("FromDeeplink",previousAppLoggedInValidIfCreatedFromDeeplink)
            putExtras(extras)
        }
    }
}
