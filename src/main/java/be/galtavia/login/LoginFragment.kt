/*
 * Drives a login screen: the fragment fills the email and password fields from its arguments,
 * sends the typed values to LoginViewModel when the button or the keyboard send action is used,
 * and redraws the screen from two state flows. LoginViewModel's state drives field errors, consent
 * dialogs and snackbars, with a resend action when a registration token is present, while
 * RegisterSuccessViewModel's state drives the resend result messages. LoginContentHolder looks up
 * the views and wires the navigation links, and both renderers write the same login button, so
 * whichever flow emitted last decides whether it is enabled.
 */
package be.galtavia.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.injection.HiltLoginFragment
import be.galtavia.graphik.Consent
import be.galtavia.navigation.Navigator
import be.galtavia.navigation.ActivityNavigator
import theme.applyErrorStyle
import app.accountdeletion.showConsentDialog
import app.accountdeletion.showMandatoryConsents
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.navigation.bindLoginNavigation
import app.navigation.bindProblemLink
import app.ui.ViewUtils
import app.ui2.applyTransitions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class LoginFragment : HiltLoginFragment(LayoutIds.login_disclaimer_fragment) {
    /**
     * Both view models are scoped to this fragment, so they survive configuration changes together
     * with it.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private val resultViewModel: RegisterSuccessViewModel by viewModels()
    /**
     * Both navigators must be assigned before onViewCreated runs, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var oldNavigator: Navigator
    lateinit var navigator: LoginNavigator2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransitions()
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new holder is built for every view creation, so its view references never point at a
        // destroyed view hierarchy.
        val contentHolder =
            LoginFragment.LoginContentHolder(view, navigator, oldNavigator)

        // Fields are prefilled only on first creation, so text restored after recreation is not
        // overwritten by the arguments.
        if (savedInstanceState == null) {
            contentHolder.emailLayout.editText?.setText(arguments?.getString("email"))
            contentHolder.passwordLayout.editText?.setText(arguments?.getString("password"))
        }

        contentHolder.loginButton.setOnClickListener {
            onLoginClick(contentHolder)
        }
        contentHolder.passwordLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            onPasswordEditorAction(contentHolder, actionId)
        }

        // Collection pauses while the view is below STARTED and ends when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loginViewModel.stateFlow.collect { state -> renderLoginState(contentHolder, state) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            resultViewModel.state.collect { state -> renderResultState(contentHolder, state) }
        }
    }

    private fun onResendClick(state: LoginViewModel.State) {
        // The token is non-null here because this is only reached from the snackbar action, which
        // is attached only when the same state's token is non-null.
        resultViewModel.resendRegistrationEmail(state.registrationToken!!)
    }

    private fun onLoginClick(contentHolder: LoginContentHolder) {
        ViewUtils.hideSoftInput(contentHolder.root, 0)
        val email = contentHolder.emailLayout.editText?.text.toString()
        val password = contentHolder.passwordLayout.editText?.text.toString()
        loginViewModel.onLogin(email, password)
    }

    /**
     * Returning true consumes the send action; any other action returns false so the default
     * handling still runs.
     */
    private fun onPasswordEditorAction(contentHolder: LoginContentHolder, actionId: Int): Boolean =
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onLoginClick(contentHolder)
            true
        } else {
            false
        }

    private fun renderLoginState(contentHolder: LoginContentHolder, state: LoginViewModel.State) {
        with(contentHolder) {
            // Accepting resubmits the credentials currently in the fields, and dismissing the
            // mandatory dialog cancels the login.
            state.showMandatoryConsentsDialog?.let { consent: Consent ->
                parentFragmentManager.showMandatoryConsents(
                    consent,
                    {
                        loginViewModel.acceptConsents(
                            emailLayout.editText?.text.toString(),
                            passwordLayout.editText?.text.toString()
                        )
                    },
                    {
                        loginViewModel.onCancelLogin()
                    }
                )
            }
            // Unlike the mandatory dialog, refusing optional consents still passes the current
            // credentials on to the view model.
            state.showOptionalConsentsDialog?.let { consent: Consent ->
                showConsentDialog(
                    parentFragmentManager,
                    consent,
                    {
                        loginViewModel.acceptConsents(
                            emailLayout.editText?.text.toString(),
                            passwordLayout.editText?.text.toString()
                        )
                    },
                    {
                        loginViewModel.refuseConsents(
                            emailLayout.editText?.text.toString(),
                            passwordLayout.editText?.text.toString()
                        )
                    }
                )
            }
            // The value is negated here and again inside setLoginButtonEnabled, so canLogin true
            // gives isEnabled = !(!true) = true.
            setLoginButtonEnabled(!state.canLogin)

            // A null message id sets the error to null, which clears the error shown on the field.
            emailLayout.error = state.emailErrorMessageId?.let {
                getString(it)
            }
            passwordLayout.error = state.passwordErrorMessageId?.let {
                getString(it)
            }
            // Every login message reports its dismissal back to the view model through the shared
            // callback.
            state.errorMessageId?.let {
                val registrationToken = state.registrationToken
                val callback = object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        loginViewModel.onMessageDismissed()
                    }
                }
                // With a registration token the message stays for 8 * 1000 = 8000 ms and offers a
                // resend action; otherwise it uses the long duration with the error style.
                val snackbar = if (registrationToken != null) {
                    Snackbar.make(contentHolder.root, it, 8 * 1000)
                        .setAction(StringIds.login_register_success_resend_button_text) {
                            onResendClick(state)
                        }
                } else {
                    Snackbar.make(contentHolder.root, it, Snackbar.LENGTH_LONG).applyErrorStyle()
                }
                snackbar
                    .addCallback(callback)
                    .show()
            }
        }
    }

    private fun renderResultState(
        contentHolder: LoginContentHolder,
        state: RegisterSuccessViewModel.State
    ) {
        with(contentHolder) {
            // As at login, the double negation makes the button enabled exactly when
            // canResendEmail is true.
            setLoginButtonEnabled(!state.canResendEmail)
            state.messageId?.let { messageId ->
                Snackbar.make(root, messageId, Snackbar.LENGTH_LONG)
                    .addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            resultViewModel.onMessageDismissed()
                        }
                    })
                    .show()
            }
            // Error messages use the error style, but both kinds report dismissal to the view
            // model the same way.
            state.errorMessageId?.let { messageId ->
                Snackbar.make(root, messageId, Snackbar.LENGTH_LONG).applyErrorStyle()
                    .addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            resultViewModel.onMessageDismissed()
                        }
                    })
                    .show()
            }
        }
    }

    companion object {

        @Suppress("unused")
        fun newInstance(email: String?, password: String?) =
            LoginFragment().apply {
                // The bundle is sized for its two keys; null values are stored as-is, and the
                // prefill then gets null back.
                arguments = Bundle(2).apply {
                    putString("email", email)
                    putString("password", password)
                }
            }
    }

    /**
     * Holds the login form's views, found in the given view, and wires the links when it is
     * created.
     */
    class LoginContentHolder(
        view: View,
        navigator: LoginNavigator2,
        oldNavigator: Navigator
    ) : LoginLayout(
        view,
        LayoutIds.login_login_content,
        navigator, oldNavigator,
    ) {
        val emailLayout: TextInputLayout = view.findViewById(ViewIds.email_textfield)
        val passwordLayout: TextInputLayout = view.findViewById(ViewIds.password_textfield)

        val forgottenPasswordView: TextView = view.findViewById(ViewIds.forgotten_password)
        val loginButton: Button = view.findViewById(ViewIds.login_button)
        val switchToRegisterView: TextView = view.findViewById(ViewIds.switch_to_register)
        val problemView: TextView = view.findViewById(ViewIds.problem)

        val inputLayouts = arrayOf(emailLayout, passwordLayout)

        init {
            // The lambda reads the field each time it is called, so the navigation links get the
            // email typed at click time, not at bind time.
            val email = { emailLayout.editText?.text?.toString() }
            forgottenPasswordView.bindLoginNavigation(navigator, email)
            switchToRegisterView.bindLoginNavigation(navigator, email)
            // This throws ClassCastException unless oldNavigator is an ActivityNavigator.
            problemView.bindProblemLink(oldNavigator as ActivityNavigator)
        }

        /**
         * The parameter is inverted, so callers pass the negation of the wanted state; passing
         * false enables the button.
         */
        fun setLoginButtonEnabled(enabled: Boolean) {
            loginButton.isEnabled = !enabled
        }
    }
}
