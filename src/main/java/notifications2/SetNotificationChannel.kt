/*
 * Subscribes or unsubscribes one notification channel, first converting it to a section with
 * toAdCategory.
 */
package notifications2

import app.elections.NotificationSubscription
import profile.mapping.toAdCategory
import pushmanager.PushNotificationsManager

class SetNotificationChannel(
    private val pushNotificationsManager: PushNotificationsManager
) {

    suspend fun setChannel(channel: NotificationSubscription, value: Boolean) {
        val section = channel.toAdCategory()
        // True subscribes and false unsubscribes, so exactly one call runs.
        if (value) pushNotificationsManager.subscribe(section)
        if (!value) pushNotificationsManager.unsubscribe(section)
    }
}
