/*
 * Shows a paging footer row that follows the current load state: a spinner while loading, and an
 * error message with a retry button on error. Retry calls the action given to the adapter. The
 * adapter inflates one view holder per footer and passes that same retryAction to each one.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class LoadStateFooterAdapter(private val retryAction: () -> Unit) :
    LoadStateAdapter<LoadStateFooterAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) =
        holder.updateState(loadState)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadStateViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.paging_load_state_footer,
                parent,
                false
            ),
            retryAction
        )

    class LoadStateViewHolder(
        itemView: View,
        private val retryAction: () -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val progressBar: ProgressBar = itemView.findViewById(ViewIds.progress)
        private val errorMessage: TextView = itemView.findViewById(ViewIds.error_message)
        private val retryButton: Button = itemView.findViewById(ViewIds.retry)

        init {
            retryButton.setOnClickListener {
                retryAction.invoke()
            }
        }

        // NotLoading hides all three views. Only the error text's visibility is set here, never
        // its content.
        fun updateState(loadState: LoadState) {
            progressBar.isVisible = loadState is LoadState.Loading
            val isError = loadState is LoadState.Error
            errorMessage.isVisible = isError
            retryButton.isVisible = isError
        }
    }
}
