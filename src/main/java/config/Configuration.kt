package config

/**
 * The app's remote configuration: which optional parts are on, and the versions the store asks for.
 */
data class Configuration(
    val observabilityEnabled: Boolean = false,
    val isElectionsEnabled: Boolean = false,
    val versions: VersionsConfig? = null,
) {
    fun isObservabilityEnabled(): Boolean = observabilityEnabled
}
