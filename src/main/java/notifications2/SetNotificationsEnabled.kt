/*
 * Writes the global notifications-enabled flag to the push manager, passing the caller's value
 * straight through.
 */
package notifications2

import pushmanager.PushNotificationsManager

class SetNotificationsEnabled(
    private val pushNotificationsManager: PushNotificationsManager,
) {
    suspend fun setEnabled(value: Boolean) {
        pushNotificationsManager.setNotificationsEnabled(enabled = value)
    }
}
