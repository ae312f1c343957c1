/*
 * Shows an empty-election widget as a list item. The item wraps its ComposeView in a holder that
 * gets the item's widget id and navigator at creation. Binding sets Compose content under
 * AppTheme, so rebinding replaces what was shown before.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.election.ui.showEmptyElection
import app.icons.AppTheme
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.navigation.Navigator
import java.net.URL

class EmptyElectionWidgetView(
    val widgetId: String?,
    private val navigator: Navigator
) : AdapterItem2<EmptyElectionWidgetView, EmptyElectionWidgetView.EmptyElectionViewHolder> {
    override val itemType: Int = LayoutIds.widget_component_empty_election

    override fun bindView(holder: EmptyElectionViewHolder) {
        holder.bind()
    }

    override fun createViewHolder(view: View): EmptyElectionViewHolder {
        // The layout for widget_component_empty_election must be a ComposeView; any other view throws
        // ClassCastException here.
        return EmptyElectionViewHolder(view as ComposeView, widgetId, navigator)
    }

    override fun areContentsSame(other: EmptyElectionWidgetView): Boolean {
        // itemType is the same constant for every instance, so any two of these items compare as
        // the same content.
        return other.itemType == itemType
    }

    class EmptyElectionViewHolder(
        private val composeView: ComposeView,
        private val widgetId: String?,
        private val navigator: Navigator
    ) : ItemViewHolder(composeView) {

        fun bind() {
            composeView.setContent {
                AppTheme {

                    // Each value the callback receives is appended to a fixed webview path, and
                    // the resulting URL is shared through the navigator.
                    showEmptyElection(
                        widgetId,
                        { navigator.onShare(URL("https://www.broadcaster.example/webview/android/$it")) }
                    )
                }
            }
        }
    }
}
