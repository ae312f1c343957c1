// Stand-in for the 1plusX audience SDK's queued event.
package events

data class AnalyticsEvent(val type: String, val payload: Map<String, Any?>)
