// Stand-in for the 1plusX audience SDK's event tracker type.
package events

import config.OpePayloadKey

interface EventTracker {
    fun trackEvent(eventType: String, opePayload: Map<OpePayloadKey, String>, customPayload: Map<String, Any?>, sendImmediately: Boolean)
}
