/*
 * Lets the user request a password reset for an email address. newInstance stores an optional
 * email in the arguments, and onViewCreated copies it into the email field on first creation only.
 * The send button or the keyboard's send action hides the keyboard and passes the field text to
 * PasswordResetViewModel. Coroutines tied to the view lifecycle collect the view model's flows:
 * events trigger navigation with the event's email, and states set the field error and show an
 * error Snackbar. Both lateinit navigators must be assigned before onViewCreated reads them.
 */
package be.galtavia.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.injection.HiltPasswordResetFragment
import app.di2.LayoutIds
import app.di2.ViewIds
import theme.applyErrorStyle
import app.ui2.applyTransitions
import app.ui.ViewUtils.hideSoftInput
import be.galtavia.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class PasswordResetFragment :
    HiltPasswordResetFragment(LayoutIds.login_fragment) {
    lateinit var oldNavigator: Navigator

    lateinit var navigator: LoginNavigator2

    private val viewModel: PasswordResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = PasswordResetContent(view, navigator, oldNavigator)

        // Only on a fresh start, so that text restored after recreation is not overwritten by the
        // argument.
        if (savedInstanceState == null) {
            content.emailLayout.editText?.setText(arguments?.getString(ARG_EMAIL_ADDRESS))
        }
        content.sendButton.setOnClickListener { submitReset(content) }
        // Returning true consumes only the send action; any other action returns false so default
        // handling goes on.
        content.emailLayout.editText?.setOnEditorActionListener { _, action, _ ->
            when (action) {
                EditorInfo.IME_ACTION_SEND -> {
                    submitReset(content)
                    true
                }
                else -> false
            }
        }

        // launchWhenStarted suspends collection while the view is below STARTED, and the scope
        // ends with the view, not the fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                navigator.navigateToArticle(event.email)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                applyStateUpdate(content, state)
            }
        }
    }

    private fun submitReset(content: PasswordResetContent) {
        hideSoftInput(content.root, 0)
        viewModel.requestPasswordReset(content.emailLayout.editText?.text?.toString())
    }

    private fun applyStateUpdate(
        content: PasswordResetContent,
        state: PasswordResetViewModel.State,
    ) {
        with(content) {
            // A null emailErrorMessageId sets error to null, clearing a previously shown message.
            with(emailLayout) { error = state.emailErrorMessageId?.let(::getString) }
            // Every collected state with a non-null errorMessageId shows a new Snackbar, even if
            // the same state arrives again.
            state.errorMessageId?.let { errorId ->
                // Show the error to the user
                Snackbar.make(root, errorId, Snackbar.LENGTH_LONG)
                    .applyErrorStyle()
                    .addCallback(object : Snackbar.Callback() {
                        // Reports dismissal, whether by timeout or swipe, back to the view model.
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            viewModel.onMessageDismissed()
                        }
                    })
                    .show()
            }
        }
    }

    private class PasswordResetContent(view: View, navigator: LoginNavigator2, oldNavigator: Navigator) :
        LoginLayout(view, LayoutIds.login_password_reset_content, navigator, oldNavigator) {
        val emailLayout : TextInputLayout = view.findViewById(ViewIds.email_textfield)
        val sendButton : Button = view.findViewById(ViewIds.send_button)
    }

    companion object {
        private const val ARG_EMAIL_ADDRESS = "email"

        fun newInstance(email: String?): PasswordResetFragment {
            // A capacity of one fits the single email entry; a null email is stored as null.
            val args = Bundle(1)
            args.putString(ARG_EMAIL_ADDRESS, email)

            val fragment = PasswordResetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
