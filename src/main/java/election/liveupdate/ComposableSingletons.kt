/*
 * Holds one composable lambda that requires a ViewModelStoreOwner from the composition, gets the
 * Hilt-provided ElectionLiveUpdatesViewModel scoped to that owner and shows the screen for it.
 */
package election.liveupdate

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel

internal object ComposableSingletons {
    val content: @Composable () -> Unit = {
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel: ElectionLiveUpdatesViewModel = hiltViewModel(viewModelStoreOwner)
        showScreenForViewModel(
            viewModel = viewModel
        )
    }
}
