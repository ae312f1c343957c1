package tracker

import app.metadata.Metadata

/**
 * Logs the screen view of a screen whose metadata names it; screenClass is the screen's class name.
 */
fun TrackerClient.logSourceIdEvent(metadata: Metadata, screenClass: String) {
    metadata.firebase?.screenName?.let { logEvent("screen_view", mapOf("screen_name" to it, "screen_class" to screenClass)) }
}
