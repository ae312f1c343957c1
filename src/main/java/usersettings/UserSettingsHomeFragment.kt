/*
 * Shows the user settings menu and keeps it in step with the activity-scoped
 * UserSettingsViewModel. onViewCreated binds a ViewHolder and wires each menu entry to a navigator
 * call, a viewModel action or a tracker event. It then collects the view model's state and passes
 * each value to render. render fills the greeting and email, switches between the logged-in and
 * logged-out layouts, and opens consent dialogs whose callbacks report back to the view model.
 */
package usersettings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.accountdeletion.showConsentDialog
import app.accountdeletion.showMandatoryConsents
import app.deeplink.NavigationCommands
import be.galtavia.graphik.Consent
import be.galtavia.navigation.Navigator
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import javax.inject.Inject
import tracker.ScreenNameProvider
import tracker.TrackerClient

public class UserSettingsHomeFragment :
    NavigationFragmentBase(R.layout.user_settings_home_fragment),
    ScreenNameProvider {

    @Inject internal lateinit var oldNavigator: Navigator
    @Inject internal lateinit var userSettingsNavigator: SettingsCallbacks
    @Inject internal lateinit var trackerClient: TrackerClient
    @Inject internal lateinit var navigator: NavigationCommands

    /**
     * Scoped to the activity, so this fragment shares one view model instance with the activity
     * and with other fragments that obtain it the same way.
     */
    private val viewModel: UserSettingsViewModel by activityViewModels()

    /**
     * Binds every view once on construction, so each id must exist in the inflated layout with a
     * widget type matching its field.
     */
    public class ViewHolder(view: View) {
        private val loggedInLayout: View = view.findViewById(R.id.logged_in_layout)
        private val loggedOutLayout: View = view.findViewById(R.id.logged_out_layout)
        private val loggedInAppSettings: View = view.findViewById(R.id.logged_in_app_settings)
        private val personalizedPage: TextView = view.findViewById(R.id.personnalized_page)
        public val welcomeText: TextView = view.findViewById(R.id.welcome_text)
        public val emailText: TextView = view.findViewById(R.id.email)
        public val myProfileButton: Button = view.findViewById(R.id.my_profile_button)
        public val logoutMenuItem: View = view.findViewById(R.id.logout_menu_item)
        public val loginButton: Button = view.findViewById(R.id.login_button)

        // Shows exactly one of the two layouts; the logout entry, logged-in app settings and
        // personalized page follow the logged-in layout.
        public fun setLoggedIn(loggedIn: Boolean) {
            loggedInLayout.isVisible = loggedIn
            loggedOutLayout.isVisible = !loggedIn
            logoutMenuItem.isVisible = loggedIn
            loggedInAppSettings.isVisible = loggedIn
            personalizedPage.isVisible = loggedIn
        }
    }

    override val screenName: String = "menu"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val holder = ViewHolder(view)

        holder.myProfileButton.setOnClickListener {
            userSettingsNavigator.setLoading(false)
        }
        // The tracker event is logged right after the logout request is made, without waiting for
        // its result.
        holder.logoutMenuItem.setOnClickListener {
            viewModel.logout()
            trackerClient.logEvent("authentication_logout")
        }
        holder.loginButton.setOnClickListener {
            navigator.openLoginFromFragment(this@UserSettingsHomeFragment)
        }
        with(view) {
            findViewById<View>(R.id.all_settings).setOnClickListener {
                navigator.navigateToProfile(this@UserSettingsHomeFragment)
            }
            findViewById<View>(R.id.notif_appearance).setOnClickListener {
                navigator.navigateToSettings(this@UserSettingsHomeFragment)
            }
            findViewById<View>(R.id.notif_settings).setOnClickListener {
                navigator.navigateToSearch(this@UserSettingsHomeFragment)
            }
            findViewById<View>(R.id.consent_settings).setOnClickListener {
                oldNavigator.observeState(viewLifecycleOwner)
            }
            findViewById<View>(R.id.personnalized_page).setOnClickListener {
                navigator.finishActivity(requireActivity())
            }
            findViewById<View>(R.id.my_newsletters).setOnClickListener {
                navigator.navigateToNewsletters(this@UserSettingsHomeFragment, null)
            }
            // Reads the view model's state at click time, not the last rendered one, and picks one
            // of two URLs from its logged flag before handing it to oldNavigator.onTitle.
            findViewById<View>(R.id.rtbf_experiences).setOnClickListener {
                val url = when {
                    viewModel.state.value.logged -> "https://loyalty.broadcaster.example/l/participant"
                    viewModel.state.value.logged.not() -> "https://www.broadcaster.example/article/contest-experience"
                    else -> return@setOnClickListener
                }
                oldNavigator.onTitle(url)
            }
        }
        // Collection is suspended while the view is below STARTED and cancelled when the view is
        // destroyed; a recreated view starts a new collection that renders the current state
        // first.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                render(holder, it)
            }
        }
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        oldNavigator.setToolbar(toolbar)
    }

    private fun render(
        holder: ViewHolder,
        state: UserSettingsViewModel.State,
    ) = with(receiver = holder) {
        // The greeting is cleared when there is no user or no first name, since the let then
        // yields null; otherwise the name fills the string's format argument.
        welcomeText.text = state.user?.firstName?.let {
            getString(R.string.user_settings_home_welcome, it)
        }
        emailText.text = state.user?.email
        setLoggedIn(state.logged)

        // A dialog opens on every rendered state in which its field is non-null, so a new view
        // rendering an unchanged state shows it again; the callbacks pass the user's answer to
        // viewModel.
        state.showOptionalConsentsDialog?.let {
            showConsentDialog(parentFragmentManager, it, {
                viewModel.updateConsentsWithDialog()
            }, {
                viewModel.resetState()
            })
        }
        state.showMandatoryConsentsDialog?.let {
            parentFragmentManager.showMandatoryConsents(it, {
                viewModel.updateConsentsWithDialog()
            }, {
                viewModel.updateConsentsSilently()
            })
        }
    }

    public companion object {
        public fun newInstance(): UserSettingsHomeFragment = UserSettingsHomeFragment()
    }
}
