/*
 * Hosts the password change screen in the default activity layout and adds its fragment only once.
 */
package be.galtavia.usersettings.ui

import android.os.Bundle
import androidx.fragment.app.commit
import app.theme.R
import usersettings.PasswordChangeBaseActivity

class PasswordChangeActivity : PasswordChangeBaseActivity(R.layout.default_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager brings the fragment back, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.content, PasswordChangeFragment.newInstance())
            }
        }
    }
}
