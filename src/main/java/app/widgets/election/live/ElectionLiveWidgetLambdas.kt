/*
 * Holds composable lambdas for the election live widget: two preview contents and the label of the
 * results button.
 */
package app.widgets.election.live

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.election.ElectionLiveWidget
import app.widgets.R
import app.widgets.election.preview.electionLivePreviewData

internal object ElectionLiveWidgetLambdas {
    val previewContent: @Composable () -> Unit = {
        ElectionLiveWidget(electionLivePreviewData())
    }

    /**
     * Renders the same preview data as previewContent, so both previews show identical content.
     */
    val secondPreviewContent: @Composable () -> Unit = {
        ElectionLiveWidget(electionLivePreviewData())
    }

    // Label of the button leading to the full live results
    val seeMoreButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.widget_election_see_more_live_result))
    }
}
