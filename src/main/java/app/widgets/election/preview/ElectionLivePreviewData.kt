package app.widgets.election.preview

import app.layout2.ColorPalette
import app.search.LiveResultElection

/**
 * Sample live results shown by the widget's previews.
 */
fun electionLivePreviewData(): LiveResultElection = LiveResultElection(
    id = "preview",
    contents = listOf(
        LiveResultElection.ElectionContent(
            id = "1",
            title = "Namur",
            parliamentType = "federal",
            iconRes = null,
            voteCount = "100 %",
            date = "20:00",
            link = null,
            items = listOf(LiveResultElection.ElectionItem("A", ColorPalette.NavyBlue500.value, "40 %")),
        )
    ),
)
