package be.galtavia.client.entity.topics

import com.squareup.moshi.Json
import hottopics.HotTopicSource

/**
 * A hot topic of a widget: the text shown and where it leads.
 */
data class HotTopic(
    @Json(name = "text") val title: String,
    val source: HotTopicSource
)
