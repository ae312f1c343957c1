/*
 * Shows the password change form and links it to PasswordChangeViewModel. When the view is
 * created, a view holder inflates the form and finds its fields, and the button hides the keyboard
 * and passes the three field texts to changePassword. Two coroutines collect while the view is
 * started. Any item on messages ends the activity with RESULT_OK, and each uiState is drawn by
 * applyState, which sets the button, the field errors and an error snackbar.
 */
package be.galtavia.usersettings.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.theme.SnackbarErrorStylingKt
import app.ui.ViewUtils
import be.galtavia.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import settings.R
import usersettings.SettingsFragmentBase

class PasswordChangeFragment : SettingsFragmentBase(R.layout.password_change_fragment) {

    class PasswordChangeViewHolder(val view: View) {

        /**
         * Setting up this property inflates the form content into R.id.content, so it must stay
         * first, because the later properties look up views that exist only after this inflation.
         */
        val currentPasswordLayout = view.run {
            val contentLayout = findViewById<ViewGroup>(R.id.content)!!
            LayoutInflater.from(contentLayout.context)
                .inflate(R.layout.login_password_change_content, contentLayout, true)
            findViewById<TextView>(R.id.min_password_char_message_text_view)!!.run {
                // minimum number of characters of a password
                text = resources.getString(R.string.login_password_change_min_char_info, 6)
            }
            findViewById<TextInputLayout>(R.id.current_password_textfield)!!
        }
        val newPasswordLayout = view.findViewById<TextInputLayout>(R.id.new_password_textfield)!!
        val confirmPasswordLayout = view.findViewById<TextInputLayout>(R.id.confirm_password_textfield)!!
        val changeButton = view.findViewById<Button>(R.id.change_password_button)!!
    }

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: PasswordChangeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewHolder = PasswordChangeViewHolder(view)
        viewHolder.changeButton.setOnClickListener {
            ViewUtils.hideSoftInput(viewHolder.view, 0)
            viewModel.changePassword(
                viewHolder.currentPasswordLayout.editText?.text.toString(),
                viewHolder.newPasswordLayout.editText?.text.toString(),
                viewHolder.confirmPasswordLayout.editText?.text.toString()
            )
        }

        // The message content is ignored: the first item collected sets RESULT_OK and finishes the
        // host activity.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.messages.collect {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }

        // launchWhenStarted suspends collection while the view is below the started state, so
        // states are applied only while it is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                applyState(viewHolder, it)
            }
        }
    }

    /**
     * A null message id sets that field's error to null, which clears it. The new password error
     * is formatted with newPasswordErrorExtra as its argument.
     */
    private fun applyState(viewHolder: PasswordChangeViewHolder, state: PasswordChangeViewModel.State) {
        viewHolder.changeButton.isEnabled = state.canChangePassword
        viewHolder.currentPasswordLayout.error = state.currentPasswordErrorMessageId?.let(::getString)
        viewHolder.newPasswordLayout.error = state.newPasswordErrorMessageId?.let { id ->
            getString(id, state.newPasswordErrorExtra)
        }
        viewHolder.confirmPasswordLayout.error = state.newPasswordConfirmationErrorMessageId?.let(::getString)
        // A snackbar is shown each time a state with an errorMessageId is applied. When it is
        // dismissed, for any reason, onMessageDismissed is called on the view model.
        state.errorMessageId?.let { id ->
            Snackbar.make(viewHolder.view, id, Snackbar.LENGTH_LONG)
                .let(SnackbarErrorStylingKt::applyErrorStyle)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        viewModel.onMessageDismissed()
                    }
                })
                .show()
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return PasswordChangeFragment()
        }
    }
}
