/*
 * Bundles optional election metadata and live election results with a refresh interval in
 * milliseconds.
 */
package election2

import app.metadata.Metadata
import app.search.LiveResultElection

data class ElectionLiveUpdatesUiModel(
    val metadata: Metadata?,
    val data: LiveResultElection?,
    val refreshIntervalInMillis: Long
)
