package app.content

/**
 * A zip code topic of the election notifications: the city name and the zip code as text.
 */
data class ExternalTopic(
    val name: String,
    val topic: String,
)
