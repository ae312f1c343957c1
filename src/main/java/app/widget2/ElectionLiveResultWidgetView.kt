/*
 * Renders live election results as a Compose widget in an adapter list. The item stores the data
 * and a Navigator. createViewHolder hands the navigator to the holder, and bind renders
 * ElectionLiveWidget under AppTheme.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.election.ElectionLiveWidget
import app.icons.AppTheme
import app.search.LiveResultElection
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.navigation.Navigator
import java.net.URL

class ElectionLiveResultWidgetView(
    val electionData: LiveResultElection,
    val navigator: Navigator,
) : AdapterItem2<ElectionLiveResultWidgetView, ElectionLiveResultWidgetView.ViewHolder> {
    val layoutId = LayoutIds.widget_component_election

    override val itemType: Int get() = layoutId

    override fun areContentsSame(other: ElectionLiveResultWidgetView): Boolean {
        // Only the election id is compared, so new results under the same id count as unchanged
        // content.
        return electionData.id == other.electionData.id
    }

    override fun bindView(viewHolder: ViewHolder) {
        viewHolder.bind(electionData)
    }

    override fun createViewHolder(view: View): ViewHolder {
        // Throws ClassCastException unless the layout root is a ComposeView.
        return ViewHolder(view as ComposeView, navigator)
    }

    class ViewHolder(
        val composeView: ComposeView,
        private val navigator: Navigator
    ) :
        ItemViewHolder(composeView) {

        fun bind(electionData: LiveResultElection) {
            composeView.setContent {
                AppTheme {
                    // onValue appends the link to a fixed base address and passes the resulting
                    // URL to onShare. java.net.URL throws MalformedURLException if the joined
                    // string is not a valid URL.
                    ElectionLiveWidget(
                        viewData = electionData,
                        onValue = { link ->
                            navigator.onShare(URL("https://www.broadcaster.example/webview/android" + link))
                        },
                        onClick = {
                            navigator.onRetry()
                        }
                    )
                }
            }
        }
    }

}
