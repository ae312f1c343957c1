/*
 * Drives the login flow's screens by swapping fragments in the ViewIds.content container of the
 * hosting activity through its support FragmentManager. Most targets are shown with a back-stacked
 * replace. Some first drop entries: popBackStackImmediate(null, 0) removes only the top entry, and
 * popLastFragment empties the whole stack. The home screen is added without a back-stack entry, so
 * clearing the stack always returns to it.
 */
package be.galtavia.login

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di2.ViewIds

class LoginNavigator(
    private val activity: Activity
) : LoginNavigator2 {

    private val fragmentManager: FragmentManager


    init {
        // The cast throws ClassCastException if the activity is not a FragmentActivity, so
        // construction fails early rather than on first navigation.
        this.fragmentManager = (activity as FragmentActivity).supportFragmentManager
    }

    override fun navigateToRegistration(emailArg: String) {
        // Flushes queued commits first so the backStackEntryCount checked in popLastFragment
        // includes them.
        fragmentManager.executePendingTransactions()
        popLastFragment()
        val registerFragment = RegisterFragment.newInstance(emailArg)
        replaceFragment(registerFragment)
    }

    override fun navigateToSocialLogin(
        email: String,
        password: String,
        consents: String
    ) {
        fragmentManager.popBackStackImmediate(null, 0)
        val fragment = RegisterSuccessFragment.newInstance(email, password, consents)
        replaceFragment(fragment)
    }

    override fun navigateToHome(email: String?) {
        email?.let {
            val args = Bundle(1).apply {
                putString("email", it)
            }
            // The result is posted before any fragment change, so a listener registered under
            // "home_email" can receive it once it is started.
            fragmentManager.setFragmentResult("home_email", args)
        }
        fragmentManager.executePendingTransactions()
        val contentView = ViewIds.content
        val fragment = fragmentManager.findFragmentById(contentView)
        // An empty container means nothing is shown yet, so home is added fresh. Otherwise
        // clearing the back stack reveals the base fragment that sits under every back-stacked
        // entry.
        val fragmentTransaction = when (fragment) {
            null -> {
                fragmentManager.beginTransaction().apply {
                    add(
                        contentView,
                        LoginHomeFragment.newInstance()
                    )
                }
            }

            else -> {
                popLastFragment()
                // Returning here skips the commit below, since the pop needs no transaction.
                return
            }
        }
        fragmentTransaction.setReorderingAllowed(true).commit()
    }

    override fun navigateToLogin(
        fromRegister: String?,
        email: String?,
    ) {
        fragmentManager.executePendingTransactions()
        popLastFragment()
        val fragment = LoginFragment.newInstance(fromRegister, email)
        replaceFragment(fragment)
    }

    override fun navigateToArticle(emailArg: String) {
        fragmentManager.popBackStackImmediate(null, 0)
        val fragment = PasswordResetSuccessFragment.newInstance(emailArg)
        replaceFragment(fragment)
    }

    override fun navigateToSubscription(
        emailArg: String,
    ) {
        val fragment = PasswordResetFragment.newInstance(emailArg)
        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        fragmentManager.beginTransaction().apply {
            // Each replace is undoable by Back, which is why the other methods pop entries before
            // navigating.
            addToBackStack(null)
            replace(ViewIds.content, fragment)
        }.setReorderingAllowed(true).commit()
    }

    private fun popLastFragment() {
        if (fragmentManager.backStackEntryCount > 0) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE. Popping to the first entry inclusive removes
            // every entry, for example 3 entries become 0. The pop is asynchronous, unlike
            // popBackStackImmediate.
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, 1)
        }
    }

    override fun close() {
        activity.finish()
    }
}
