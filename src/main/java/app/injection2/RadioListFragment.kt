package app.injection2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import be.galtavia.client.entity.media.Channel

class RadioListFragment : HiltFragment() {

    /**
     * Called with the view model's current channel when a channel is clicked.
     */
    var channelListener: ((Channel) -> Unit)? = null

    /**
     * Scoped to this fragment, so the same view model and its uiState survive view recreation and
     * configuration changes.
     */
    private val viewModel: RadioListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RadioListScreen(viewModel) { channel ->
                    // The listener gets the view model's channel, and only when it is set.
                    val selected = viewModel.getUiState().selectedChannel
                    if (selected != null) {
                        // The listener is read at click time, so one set after onCreateView still
                        // receives clicks. While it is null, clicks are dropped.
                        channelListener?.invoke(selected)
                    }
                }
            }
        }
    }
}
