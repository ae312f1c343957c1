/*
 * Shows the election-notification screen in a Compose-hosted dialog fragment and connects it to
 * the Activity Result API. The view model is scoped to this fragment and drives the screen. Its
 * events are collected from onStart: they either dismiss the dialog or launch the zip-code picker
 * contract with the event's zip codes. Picked zip codes come back through onZipCodesSelected into
 * the view model, which closes the loop. onResume widens the dialog on compact screens.
 */
package app.election3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.election3.ElectionNotificationViewModel.ViewEvent
import app.icons.AppTheme
import app.layout2.Dimens
import app.zipcode.ZipCodeNotificationsContract
import be.galtavia.navigation.Navigator
import be.galtavia.usecases.models.ZipCodeUiModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ElectionNotificationFragment : HiltSupportFragment() {

    @Inject
    lateinit var navigator: Navigator

    // The fragment itself owns the view model store
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The store, creation extras and factory all come from owner. The elvis fallbacks are reached
     * only when owner does not implement HasDefaultViewModelProviderFactory.
     */
    private val viewModel: ElectionNotificationViewModel by createViewModelLazy(
        viewModelClass = ElectionNotificationViewModel::class,

        storeProducer = {
            owner.viewModelStore
        },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * Result callback of zipCodeLauncher. It forwards the picker's result to the view model
     * unchanged.
     */
    private fun onZipCodesSelected(zipCodes: List<ZipCodeUiModel>) {
        viewModel.onZipCodesSelected(zipCodes)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val zipCodeLauncher: ActivityResultLauncher<List<ZipCodeUiModel>> =
        registerForActivityResult(ZipCodeNotificationsContract(), ::onZipCodesSelected)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the dialog window's background so only the composed content shows. When dialog or
        // its window is null, the call is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = ComposeView(requireContext())
        // Ties the composition to the fragment's view lifecycle, so it is disposed when that view
        // is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                ElectionNotificationScreen(viewModel = viewModel)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // On compact screens the dialog takes almost the whole width
        if (resources.configuration.screenWidthDp.dp <= Dimens.compactWidth.dp) {
            // Example: a screen whose width is within Dimens.compactWidth gets a dialog 95% of the
            // display width. Wider screens keep the default dialog width.
            setWidthPercent(95)
        }
    }

    override fun onStart() {
        super.onStart()
        // Collection runs in the view lifecycle scope, so it is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Dismiss closes the dialog. Search opens the zip-code picker with the event's zip
            // codes as input, and its result returns through onZipCodesSelected.
            viewModel.getEventsFlow().collect { event ->
                when (event) {
                    is ViewEvent.Dismiss -> dismiss()
                    is ViewEvent.Search -> zipCodeLauncher.launch(event.zipCodes)
                }
            }
        }
    }
}
