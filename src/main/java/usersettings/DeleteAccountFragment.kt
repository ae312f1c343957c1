/*
 * Shows the delete account screen and wires its two buttons to the view model and the settings
 * callbacks. Once the view exists, it collects two view model flows. One-off public events show a
 * snackbar and then call navigator.onShow. UI state drives whether the buttons are enabled and
 * shows an error snackbar whose dismissal is reported back to the view model.
 */
package usersettings

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import be.galtavia.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import theme.applyErrorStyle

/**
 * Delete account step of the flow.
 */
class DeleteAccountFragment : InjectableFragment(LayoutResources.user_delete_fragment) {

    companion object {
        fun newInstance(): Fragment = DeleteAccountFragment()
    }

    /**
     * Must be assigned before a button is tapped or a public event arrives, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: SettingsCallbacks

    lateinit var navigation: Navigator

    private val viewModel: DeleteAccountViewModel by viewModels()

    /**
     * Passing true disables both buttons and passing false enables them.
     */
    private fun setButtonsEnabled(value: Boolean){
        // We should disabled all interactive elements here
        view?.findViewById<Button>(IdResources.cancel_button)?.isEnabled = !value
        view?.findViewById<Button>(IdResources.delete_account_button)?.isEnabled = !value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(IdResources.cancel_button).setOnClickListener {
            navigator.onError()
        }
        view.findViewById<Button>(IdResources.delete_account_button).setOnClickListener {
            viewModel.startDeleteProfile()
        }
        // Collection runs only while the view lifecycle is at least STARTED and stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.publicEvents.collect { message ->
                Snackbar.make(view, message.messageId, Snackbar.LENGTH_LONG).show()
                navigator.onShow()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                renderState(view, it)
            }
        }
    }

    private fun renderState(view: View, state: DeleteAccountViewModel.State) {
        // The double negation leaves both buttons enabled exactly when canDeleteAccount is true.
        setButtonsEnabled(state.canDeleteAccount.not())
        state.errorMessageId?.let {
            val snackbar = Snackbar.make(view, it, Snackbar.LENGTH_LONG)
            snackbar.applyErrorStyle()
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        viewModel.onMessageDismissed()
                    }
                })
                .show()
        }
    }

}
