// Stand-in for the 1plusX audience SDK's event sender type.
package events

interface EventSender {
    fun send(event: AnalyticsEvent)
}
