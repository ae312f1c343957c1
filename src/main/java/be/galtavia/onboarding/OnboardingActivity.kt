/*
 * Hosts onboarding in the default layout; only on a fresh launch, with no saved state, does it
 * call the injected navigator's onError, so recreation skips it. createIntent builds the intent
 * that launches it.
 */
package be.galtavia.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import onboarding.HiltActivityBase
import onboarding.ViewCallbacks
import theme.R

class OnboardingActivity : HiltActivityBase(R.layout.default_activity) {
    @Inject
    lateinit var navigator: ViewCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            navigator.onError()
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, OnboardingActivity::class.java)
    }
}
