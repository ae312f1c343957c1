/*
 * Shows the address a password reset was sent to and lets the user send the request again. The
 * email comes from the arguments set by newInstance, and the send button passes it to
 * PasswordResetViewModel. While the view is started, each state from stateFlow is drawn by
 * SuccessContent.render. That render shows any message as a Snackbar, and dismissing the Snackbar
 * calls back into the view model, which clears the message.
 */
package be.galtavia.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.injection.HiltPasswordResetSuccessFragment
import theme.applyErrorStyle
import app.ui2.applyTransitions
import be.galtavia.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * Fragment shown after a password reset was requested, allowing the request to be sent again.
 */
class PasswordResetSuccessFragment : HiltPasswordResetSuccessFragment(LayoutIds.login_fragment) {
    companion object {
        /**
         * Creates the fragment for the given [email].
         */
        fun newInstance(email: String) = PasswordResetSuccessFragment().apply {
            // newInstance must be used, because onViewCreated reads "email" with !! and throws if
            // the key is missing.
            arguments = Bundle(1).apply {
                putString("email", email)
            }
        }
    }

    @Inject
    lateinit var navigator: LoginNavigator2

    @Inject
    lateinit var oldNavigator: Navigator

    private val viewModel by viewModels<PasswordResetViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransitions()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Identify the main views.
        val content = SuccessContent(view, navigator, oldNavigator)

        // Initialize values from the arguments provided during fragment creation.
        val email = requireArguments().getString("email")!!
        content.emailText.text = getString(StringIds.login_register_success_email, email)

        // Subscribe to the view model while the fragment is started. Render any state and behave accordingly.
        content.sendButton.setOnClickListener { viewModel.requestPasswordReset(email) }
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed and
        // pauses while the fragment is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.eventFlow.collect { } }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.stateFlow.collect { state -> content.render(state) } }
    }

    fun SuccessContent.render(state: PasswordResetViewModel.State) {
        // The view model emits State(false, …) while a request runs, which disables the button so
        // repeated taps send nothing.
        setLoading(!state.canRequestPasswordRequest)
        // A null id clears any earlier error.
        emailText.error = state.emailErrorMessageId?.let(::getString)

        // A StateFlow hands its latest value to each new collector, so the message stays set until
        // onMessageDismissed clears it; a restarted collector would otherwise show it again.
        state.messageId?.let { messageId ->
            Snackbar.make(root, messageId, Snackbar.LENGTH_LONG)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        viewModel.onMessageDismissed()
                    }
                }).show()
        }
        // Failure messages follow the same dismiss path but use the error style.
        state.errorMessageId?.let { errorId ->
            Snackbar.make(root, errorId, Snackbar.LENGTH_LONG)
                .applyErrorStyle()
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        viewModel.onMessageDismissed()
                    }
                }).show()
        }
    }

    class SuccessContent(view: View, navigator: LoginNavigator2, oldNavigator: Navigator) : LoginLayout(
        view,
        LayoutIds.login_password_reset_success_content,
        navigator,
        oldNavigator
    ) {
        val emailText: TextView = view.findViewById(ViewIds.email)
        val sendButton: Button = view.findViewById(ViewIds.send_button)

        fun setLoading(loading: Boolean) {
            sendButton.isEnabled = !loading
        }
    }


}
