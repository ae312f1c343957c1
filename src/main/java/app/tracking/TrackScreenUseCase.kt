package app.tracking

import app.metadata.Metadata
import tracker.TrackerClient
import tracker.logSourceIdEvent

/**
 * Logs the view of a screen from its metadata; without metadata nothing is logged.
 */
class TrackScreenUseCase(private val trackerClient: TrackerClient) {
    operator fun invoke(screenMetadata: Metadata?) {
        screenMetadata?.let { trackerClient.logSourceIdEvent(it, it.firebase?.screenName.orEmpty()) }
    }
}
