/*
 * Shows an error panel whose texts and buttons follow the device's connectivity state.
 * Construction inflates the layout and wires the contact button to oldNavigator.onRefresh(). Once
 * a view-tree lifecycle owner can be found, it observes connectivityHelper.connectedFlow through
 * LiveData; this happens at once if the view is already attached, otherwise on the first attach.
 * Each emitted value runs updateConnectionState, which picks the title and description and shows
 * the retry and contact buttons only while connected. The retry button calls whatever
 * onRetryListener holds at click time.
 */
package be.galtavia.modularisationhelper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.theme.StringRes
import app.ui2.ConnectivityHelper
import app.ui2.ErrorViewHolder
import app.ui2.InjectableErrorView
import app.ui2.LayoutIds
import app.ui2.StringIds
import be.galtavia.navigation.Navigator
import javax.inject.Inject

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectableErrorView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var oldNavigator: Navigator

    @Inject
    lateinit var connectivityHelper: ConnectivityHelper

    /**
     * Read at click time, so it may be set or replaced after construction; while it is null, the
     * retry button does nothing.
     */
    var onRetryListener: (() -> Unit)? = null

    private val viewHolder: ErrorViewHolder

    init {
        View.inflate(context, LayoutIds.error_view_layout, this)
        viewHolder = ErrorViewHolder(this)

        viewHolder.contactUsButton.setOnClickListener(this::onNavigateClick)

        // The lifecycle owner is only reachable once the view is attached.
        if (isAttachedToWindow) {
            // With no lifecycle owner in the view tree, nothing is observed and the retry button
            // gets no click listener.
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                connectivityHelper.connectedFlow.asLiveData().observe(lifecycleOwner) { isConnected: Boolean ->
                    updateConnectionState(isConnected)
                    viewHolder.retryButton.visibility = if (isConnected) View.VISIBLE else View.GONE
                }
                viewHolder.retryButton.setOnClickListener { onRetryListener?.invoke() }
            }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed on the first attach so the observer and click listener are wired
                    // only once, not again on each re-attach.
                    removeOnAttachStateChangeListener(this)
                    this@ErrorView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        connectivityHelper.connectedFlow.asLiveData().observe(lifecycleOwner) { isConnected: Boolean ->
                            updateConnectionState(isConnected)
                            viewHolder.retryButton.visibility = if (isConnected) View.VISIBLE else View.GONE
                        }
                        viewHolder.retryButton.setOnClickListener { onRetryListener?.invoke() }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    private fun onNavigateClick(v: View) {
        oldNavigator.onRefresh()
    }

    /**
     * For example, false gives the not-connected title and description with both buttons gone;
     * true gives the generic texts with both buttons visible.
     */
    private fun updateConnectionState(isConnected: Boolean) {
        if (!isConnected) {
            viewHolder.titleView.setText(StringIds.not_connected_error_title)
            viewHolder.descriptionView.setText(StringIds.not_connected_error_description)
            viewHolder.retryButton.visibility = View.GONE
        } else {
            viewHolder.titleView.setText(StringIds.generic_error_title)
            viewHolder.descriptionView.setText(StringRes.generic_error)
            viewHolder.retryButton.visibility =  View.VISIBLE
        }
        // The contact button mirrors the retry button, so both show or hide together.
        viewHolder.contactUsButton.visibility = viewHolder.retryButton.visibility
    }
}
