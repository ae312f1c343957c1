package app.content

/**
 * The saved election notification settings: frequency level, regions and zip code topics.
 * Null fields mean nothing was saved for them.
 */
data class ElectionConfigData(
    val level: Level?,
    val regions: List<Region>?,
    val topics: List<ExternalTopic>?,
)
