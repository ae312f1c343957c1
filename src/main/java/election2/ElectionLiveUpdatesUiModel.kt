package election2

import app.metadata.Metadata2
import app.search.LiveResultElection

/**
 * Both payload fields may be null; the refresh interval is always set.
 */
data class ElectionLiveUpdatesUiModel(
    val metadata: Metadata2?,
    val data: LiveResultElection?,
    val refreshIntervalInMillis: Long
)
