/*
 * Shows the screen that follows a successful registration. It reads an email, a password and an
 * optional registration token from the fragment arguments, fills the layout, and wires a login
 * button and a resend-email button. Taps on the resend button go to RegisterSuccessViewModel. Each
 * State the view model emits is passed through StateCollector to renderState, which enables or
 * disables the resend button and shows snackbars. newInstance stores the arguments under the same
 * keys onViewCreated reads, so the keys in both places must match.
 */
package be.galtavia.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.injection.HiltRegisterSuccessFragment
import theme.applyErrorStyle
import app.ui2.applyTransitions
import be.galtavia.login.RegisterSuccessViewModel.State
import be.galtavia.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class RegisterSuccessFragment : HiltRegisterSuccessFragment(LayoutIds.login_fragment) {
    private val viewModel: RegisterSuccessViewModel by viewModels()

    @Inject
    lateinit var navigator: LoginNavigator2

    @Inject
    lateinit var oldNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransitions()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up once here, and this same instance is handed to the collector so
        // that rendering updates the views that were wired below.
        val contentViews = ContentViews(view, navigator, oldNavigator)

        val email = requireArguments().getString("email")
        // The email may be null because newInstance accepts a nullable value, and it is formatted
        // into the string resource as given.
        contentViews.emailText.text = getString(StringIds.login_register_success_email, email)

        val password = requireArguments().getString("password")
        contentViews.loginButton.setOnClickListener {
            navigator.navigateToLogin(
                email,
                password
            )
        }

        val token = requireArguments().getString("registration_token")
        // Without a token there is nothing to resend, so the button is hidden and no click
        // listener is attached.
        contentViews.sendButton.isVisible = token != null
        token?.let {
            contentViews.sendButton.setOnClickListener {
                viewModel.resendRegistrationEmail(token)
            }
        }

        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed and
        // is suspended while the view is below the started state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(StateCollector(this@RegisterSuccessFragment, contentViews))
        }
    }

    fun renderState(
        contentViews: ContentViews,
        state: State,
    ) {
        // The view model emits canResendEmail = false before its request, which greys out the
        // button until a result arrives.
        contentViews.setSendEnabled(state.canResendEmail)

        state.messageId?.let {
            Snackbar.make(contentViews.root, it, Snackbar.LENGTH_LONG).show()
        }

        // Failures use the same snackbar as messages but get the error style applied before they
        // are shown.
        state.errorMessageId?.let {
            val errorSnackbar = Snackbar.make(contentViews.root, it, Snackbar.LENGTH_LONG)

            errorSnackbar.applyErrorStyle().show()
        }
    }

    class ContentViews(view: View, navigator: LoginNavigator2, oldNavigator: Navigator) : LoginLayout(view, LayoutIds.login_register_success_content, navigator, oldNavigator) {
        val emailText = view.findViewById<TextView>(ViewIds.email)
        val loginButton = view.findViewById<Button>(ViewIds.login_button)
        val sendButton = view.findViewById<Button>(ViewIds.send_button)

        fun setSendEnabled(enable: Boolean) {
            sendButton.isEnabled = enable
        }
    }

    companion object {
        fun newInstance(
            email: String?,
            password: String?,
            token: String,
        ) =
            RegisterSuccessFragment().apply {
                // The bundle is sized for the three keys. A null email or password is stored as a
                // null value under its key.
                arguments = Bundle(3).apply {
                    putString("email", email)
                    putString("password", password)
                    putString("registration_token", token)
                }
            }
    }
}

// Forwards each emitted state to the fragment for rendering.
private class StateCollector(private val fragment: RegisterSuccessFragment, private val viewGroup: RegisterSuccessFragment.ContentViews) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        fragment.renderState(viewGroup, value)
    }
}
