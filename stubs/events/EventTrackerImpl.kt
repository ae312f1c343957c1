// Stand-in for the 1plusX audience SDK's event tracker: puts each event, with the user's tracking ids, on the queue.
package events

import app.consent.callback.ConsentCallback
import app.remoteconfig.RemoteConfigProvider
import config.OpePayloadKey
import consent.ConsentManager
import queue.EventQueue
import tracking.ids.UserIdProvider

class EventTrackerImpl(
    private val remoteConfigProvider: RemoteConfigProvider,
    private val eventQueue: EventQueue,
    private val userIdProvider: UserIdProvider,
    private val deviceInfoRetriever: DeviceInfoRetriever,
    private val consentCallback: ConsentCallback,
    private val consentManager: ConsentManager
) : EventTracker {
    override fun trackEvent(eventType: String, opePayload: Map<OpePayloadKey, String>, customPayload: Map<String, Any?>, sendImmediately: Boolean) {
        val payload = opePayload.mapKeys { it.key.name } + customPayload + ("ids" to userIdProvider.trackingIds)
        eventQueue.addEvent(AnalyticsEvent(eventType, payload), sendImmediately)
    }
}
