package app.navigation

import android.widget.TextView
import app.di2.ViewIds
import be.galtavia.login.LoginNavigator2
import be.galtavia.navigation.ActivityNavigator

/**
 * The sign-in screens' links to each other, carrying the e-mail typed so far: the forgotten
 * password link opens the reset screen, the register link the registration, any other the login.
 */
fun TextView.bindLoginNavigation(navigator: LoginNavigator2, email: () -> String?) {
    setOnClickListener {
        when (id) {
            ViewIds.forgotten_password -> navigator.navigateToSubscription(email().orEmpty())
            ViewIds.switch_to_register -> navigator.navigateToRegistration(email().orEmpty())
            else -> navigator.navigateToLogin(email(), null)
        }
    }
}

/**
 * The "problem signing in" link opens the support page.
 */
fun TextView.bindProblemLink(navigator: ActivityNavigator) {
    setOnClickListener { navigator.onRefresh() }
}
