/*
 * Defines push notifications as three settings: the on/off switch, the subscribed sections and the
 * election config. Each can be changed through suspending calls and watched through a Flow. The
 * initialize entry point does not suspend.
 */
package pushmanager

import app.content.ElectionConfigData
import app.content.Section
import kotlinx.coroutines.flow.Flow

/**
 * Push notifications: the switch, the subscribed sections and the elections set-up.
 */
interface PushNotificationsManager {
    fun initialize()
    fun observeNotificationsEnabled(): Flow<Boolean>
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun subscribe(section: Section)
    suspend fun unsubscribe(section: Section)
    fun observeEnabledChannels(): Flow<List<Section>>
    suspend fun setElectionConfig(electionConfig: ElectionConfigData)
    fun observeElectionConfig(): Flow<ElectionConfigData>
}
