/*
 * Sends analytics events without waiting. Each logEvent call launches a coroutine on the app-wide
 * scope and waits on a mutex shared by every instance. It then passes the event to its repository
 * and logs ordinary failures as warnings.
 */
package tracker

import app.ui2.AppCoroutineScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TrackerClient(
    private val scope: CoroutineScope,
    private val eventRepository: EventRepository
) {
    interface Factory {
        fun createTracker(eventRepository: EventRepository): TrackerClient
    }

    companion object {
        /**
         * Lives in the companion, so one lock covers all TrackerClient instances.
         */
        private val mutex = Mutex()
    }

    fun logEvent(
        eventName: String,
        params: Map<String, Any?> = emptyMap()
    ) {
        AppCoroutineScope.instance.launch {
            try {
                // Events are sent one at a time across all tracker instances
                mutex.withLock {
                    eventRepository.logEvent(eventName, params)
                }
            } catch (ex: Exception) {
                // Cancellation is rethrown so the launched coroutine ends as cancelled instead of
                // being logged.
                if (ex is CancellationException) throw ex
                timber.log.Timber.Forest.w(ex, "Failed to log event")
            }
        }
    }
}
