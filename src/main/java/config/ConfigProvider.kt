package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the app's configuration from Remote Config. A key without a value reads as off; versions
 * are given only when the minimum version is set.
 */
class ConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
) {
    suspend fun load(): Configuration? = getConfiguration()

    suspend fun getConfiguration(): Configuration? = Configuration(
        observabilityEnabled = remoteConfig.getString("observability_enabled").toBoolean(),
        isElectionsEnabled = remoteConfig.getString("elections_enabled").toBoolean(),
        versions = getVersionsConfig(),
    )

    suspend fun getVersionsConfig(): VersionsConfig? {
        val minVersion = remoteConfig.getString("min_version").toIntOrNull() ?: return null
        return VersionsConfig(
            minVersion = minVersion,
            currentVersion = remoteConfig.getString("current_version").toIntOrNull() ?: minVersion,
            blockedVersions = remoteConfig.getString("blocked_versions").split(",").mapNotNull { it.trim().toIntOrNull() },
        )
    }
}
