/*
 * Exposes the push manager's election-config stream as a Flow of ElectionsConfig, converting each
 * value with toFormProfile.
 */
package notifications2

import app.elections.ElectionsConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.mapping.toFormProfile
import pushmanager.PushNotificationsManager

class ObserveElectionConfig(
    private val pushNotificationsManager: PushNotificationsManager,
) {
    fun observe(): Flow<ElectionsConfig?> {
        val upstream = pushNotificationsManager.observeElectionConfig()
        // Mapping runs once per upstream emission, only while the returned flow is collected.
        return upstream.map { it.toFormProfile() }
    }
}
