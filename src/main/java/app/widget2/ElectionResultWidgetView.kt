/*
 * An adapter row that draws one election result with Compose inside a ComposeView. bindView hands
 * the result to the holder, which sets the composable content under AppTheme. The holder also gets
 * the navigator, so a press on a result button opens a URL built from a fixed webview base.
 * createViewHolder casts the inflated view to ComposeView, so the layout named by itemType has to
 * inflate one.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.election.ui.ElectionWidget
import app.icons.AppTheme
import app.search.ResultElection
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.navigation.Navigator
import java.net.URL

class ElectionResultWidgetView(
    val electionResult: ResultElection,
    private val navigator: Navigator
) : AdapterItem2<ElectionResultWidgetView, ElectionResultWidgetView.ElectionViewHolder> {

    class ElectionViewHolder(
        private val composeView: ComposeView,
        private val navigator: Navigator
    ) : ItemViewHolder(composeView) {
        fun bind(electionResult: ResultElection) {
            composeView.setContent {
                AppTheme {
                    // The widget passes a relative path that is appended to the base as it is, so
                    // "/x" yields the base followed by "/x".
                    ElectionWidget(viewData = electionResult, onShowResultPressListener = {url ->
                        navigator.onUrl(URL("https://www.broadcaster.example/webview/android" + url))
                    })
                }
            }
        }
    }

    private val layoutRes = LayoutIds.widget_component_live_election
    /**
     * The layout resource id doubles as the adapter view type.
     */
    override val itemType: Int = layoutRes

    override fun areContentsSame(other: ElectionResultWidgetView): Boolean {
        // Only the id is compared, so two results with the same id count as the same content even
        // if their figures differ.
        return electionResult.id == other.electionResult.id
    }

    override fun bindView(holder: ElectionViewHolder) {
        holder.bind(electionResult)
    }

    override fun createViewHolder(view: View): ElectionViewHolder {
        return ElectionViewHolder(view as ComposeView, navigator)
    }

}
