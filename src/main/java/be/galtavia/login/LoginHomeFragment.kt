/*
 * Runs the login home screen: two social login buttons, an email field, and login and register
 * buttons. onViewCreated wraps the inflated view in a HomeContent holder and registers a
 * fragment-result listener that refills the email field. It then attaches click handlers and
 * collects the view model's state flow while the view is started. Each state sets all four buttons
 * from canLogin, opens the consent dialogs whose fields are set, and shows an error snackbar.
 * Social buttons call the view model, while the email buttons pass the trimmed field text to the
 * navigator.
 */
package be.galtavia.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.accountdeletion.showConsentDialog
import app.accountdeletion.showMandatoryConsents
import app.di2.LayoutIds
import app.di2.ViewIds
import app.injection.HiltLoginHomeFragment
import theme.applyErrorStyle
import app.ui.ViewUtils
import app.ui2.StringUtils
import app.ui2.applyTransitions
import be.galtavia.navigation.Navigator
import javax.inject.Inject

class LoginHomeFragment : HiltLoginHomeFragment(LayoutIds.login_disclaimer_fragment) {
    @Inject lateinit var navigator: LoginNavigator2
    @Inject lateinit var oldNavigator: Navigator

    private val viewModel: LoginHomeViewModel by viewModels()

    /**
     * Looks up the four buttons and the email field by id when it is built, so the view passed in
     * must already contain those views.
     */
    class HomeContent(
        view: View,
        loginNavigator: LoginNavigator2,
        navigator: Navigator,
    ) : LoginLayout(
        view,
        LayoutIds.login_home_content,
        loginNavigator,
        navigator,
    ) {
        val facebookButton: Button = view.findViewById(ViewIds.facebook_button)
        val googleButton: Button = view.findViewById(ViewIds.google_button)
        val emailField: TextInputLayout = view.findViewById(ViewIds.email_textfield)
        val loginButton: Button = view.findViewById(ViewIds.login_button)
        val registerButton: Button = view.findViewById(ViewIds.register_button)
    }

    companion object {
        fun newInstance() = LoginHomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = HomeContent(
            view = view,
            loginNavigator = navigator,
            navigator = oldNavigator
        )

        // Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed; a
        // result under "home_email" writes its "email" string into the field.
        parentFragmentManager.setFragmentResultListener(
            "home_email",
            viewLifecycleOwner
        ) { requestKey, result -> restoreEmail(content, requestKey, result) }

        content.facebookButton.setOnClickListener { onFacebookClick(it) }
        content.googleButton.setOnClickListener { onGoogleClick(it) }
        content.loginButton.setOnClickListener { onLoginButtonClick(content, it) }
        content.registerButton.setOnClickListener { onRegisterButtonClick(content, it) }

        // launchWhenStarted pauses collection while the view is below STARTED, so renderState
        // never touches views of a stopped screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getStateFlow().collect { state ->
                renderState(content, state)
            }
        }
    }

    private fun restoreEmail(content: HomeContent, requestKey: String, result: Bundle) {
        // If the text field has no EditText, the restored email is ignored.
        content.emailField.editText?.setText(result.getString("email"))
    }

    private fun onFacebookClick(v: View) {
        // The keyboard is hidden before the social login starts so it does not cover what comes
        // next.
        ViewUtils.hideSoftInput(v, 0)
        viewModel.startFacebookLogin()
    }

    private fun onGoogleClick(v: View) {
        ViewUtils.hideSoftInput(v, 0)
        viewModel.startGoogleLogin()
    }

    private fun onLoginButtonClick(content: HomeContent, v: View?) {
        val email = StringUtils.trimToEmpty(content.emailField.editText?.text)
        // Only the trimmed email is forwarded; the second argument is always null from this
        // screen.
        navigator.navigateToLogin(email, null)
    }

    private fun onRegisterButtonClick(content: HomeContent, v: View?) {
        val email = StringUtils.trimToEmpty(content.emailField.editText?.text)
        navigator.navigateToRegistration(email)
    }

    /**
     * Runs on every emitted state, so any dialog or error field left non-null is shown again on
     * the next emission.
     */
    private fun renderState(home: HomeContent, state: LoginHomeViewModel.State) {
        val buttonState = state.canLogin

        home.facebookButton.isEnabled = buttonState
        home.googleButton.isEnabled = buttonState
        home.loginButton.isEnabled = buttonState
        home.registerButton.isEnabled = buttonState

        // Accepting optional consents calls acceptConsents; the other choice only calls
        // clearError.
        state.showOptionalConsentsDialog?.let { consents ->
            showConsentDialog(
                parentFragmentManager,
                consents,
                { viewModel.acceptConsents() },
                { viewModel.clearError() }
            )
        }

        // Mandatory consents offer accept or reject, and rejecting goes to rejectConsents.
        state.showMandatoryConsentsDialog?.let { consentField ->
            parentFragmentManager.showMandatoryConsents(
                consentField,
                { viewModel.acceptConsents() },
                { viewModel.rejectConsents() }
            )
        }

        // errorMessageId is passed to Snackbar.make as a string resource id.
        state.errorMessageId?.let {
            Snackbar
                .make(home.root, it, Snackbar.LENGTH_LONG)
                .applyErrorStyle()
                .addCallback(object : Snackbar.Callback() {
                    // Called for every dismissal, whether by timeout, swipe or replacement, so the
                    // view model always learns the message is gone.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        viewModel.onMessageDismissed()
                    }
                })
                .show()
        }
    }
}
