/*
 * Carries a hot-topics widget's title, optional layout and topic list; the list is read from the
 * JSON key folders and defaults to empty.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.topics.HotTopic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HotTopicsWidgetConfiguration(
        val title: String,
        val layout: HotTopicsWidgetLayoutType?,
        @Json(name = "folders") val hotTopics: List<HotTopic> = emptyList()
)
