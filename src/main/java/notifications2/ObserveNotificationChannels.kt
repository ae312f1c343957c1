/*
 * Emits every Section paired with whether it is currently enabled, combining the fixed entries
 * list with the push manager's enabled-channel stream.
 */
package notifications2

import app.content.Section
import app.elections.NotificationSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import profile.mapping.toAdInterest
import pushmanager.PushNotificationsManager

class ObserveNotificationChannels(
    private val pushNotificationsManager: PushNotificationsManager
) {

    fun observe(): Flow<List<NotificationSubscription>> {
        val availableChannels: Flow<List<Section>> = flowOf(Section.entries.toList())
        val enabledChannels: Flow<List<Section>> = pushNotificationsManager.observeEnabledChannels()
        // Re-emits on each enabled-list change, and output order follows Section.entries.
        return availableChannels.combine(enabledChannels) { available, enabled ->
            available.map {
                // Sections absent from enabled are passed false.
                it.toAdInterest(enabled.contains(it))
            }
        }
    }
}
