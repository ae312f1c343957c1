package notifications2

import app.content.Section
import app.elections.ElectionsConfig
import profile.mapping.toDomainProfile
import pushmanager.PushNotificationsManager

class SetElectionConfig(
    private val pushNotificationsManager: PushNotificationsManager,
) {

    suspend fun setElectionConfig(config: ElectionsConfig?) {
        // A null config leaves all settings unchanged.
        if (config == null) return
        pushNotificationsManager.setNotificationsEnabled(enabled = true)
        pushNotificationsManager.subscribe(Section.Elections)
        pushNotificationsManager.setElectionConfig(config.toDomainProfile())
    }
}
