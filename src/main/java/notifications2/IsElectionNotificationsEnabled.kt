/*
 * Reads the elections flag from the current configuration on each call.
 */
package notifications2

import config.ConfigProvider

class IsElectionNotificationsEnabled(
    private val configurationProvider: ConfigProvider,
) {

    suspend fun isEnabled(): Boolean {
        val configuration = configurationProvider.getConfiguration()
        // A missing configuration gives false.
        return configuration?.isElectionsEnabled == true
    }
}
