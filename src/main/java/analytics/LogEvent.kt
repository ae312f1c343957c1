package analytics

import tracker.TrackerClient

/**
 * Logs one analytics event; the caller fills its parameters in the given block.
 */
class LogEvent(private val trackerClient: TrackerClient) {
    operator fun invoke(eventName: String, params: MutableMap<String, Any?>.() -> Unit) {
        trackerClient.logEvent(eventName, LinkedHashMap<String, Any?>().apply(params))
    }
}
