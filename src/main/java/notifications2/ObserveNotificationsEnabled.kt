/*
 * Passes through the push manager's stream of the global notifications-enabled flag, with no
 * mapping or filtering.
 */
package notifications2

import kotlinx.coroutines.flow.Flow
import pushmanager.PushNotificationsManager

class ObserveNotificationsEnabled(
    private val pushNotificationsManager: PushNotificationsManager,
) {

    fun observe(): Flow<Boolean> {
        return pushNotificationsManager.observeNotificationsEnabled()
    }
}
