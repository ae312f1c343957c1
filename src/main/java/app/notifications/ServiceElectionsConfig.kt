package app.notifications

/**
 * Input for setScope: types and zipCodes become JSON arrays, and frequency becomes
 * one property.
 */
data class ServiceElectionsConfig(
        val frequency: Level,
        val types: List<Region>,
        val zipCodes: List<String>
)
