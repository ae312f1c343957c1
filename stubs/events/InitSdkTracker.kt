// Stand-in for the 1plusX audience SDK's start-up event: tracks one "init" event.
package events

import tracking.ids.UserIdProvider

class InitSdkTracker(
    private val eventTracker: EventTracker,
    private val userIdProvider: UserIdProvider,
    private val deviceInfoRetriever: DeviceInfoRetriever
) {
    fun sendInitEvent() = eventTracker.trackEvent("init", emptyMap(), emptyMap(), true)
}
