// Stand-in for the 1plusX audience SDK's event queue type (one type for the SDK's EventQueue names).
package queue

import events.AnalyticsEvent

interface EventQueue {
    fun addEvent(event: AnalyticsEvent, trySend: Boolean)
    fun sendPendingEvents(async: Boolean = false)

    enum class EventStatus { PENDING, IN_PROGRESS, FAILED }

    data class EventWrapper(val event: AnalyticsEvent, val status: EventStatus)
}
