/*
 * Describes the hot-topics widget as it arrives in JSON: an identified, positioned MediaItem whose
 * configuration holds a title, an optional layout and a list of topics. Each topic pairs display
 * text with a source, which is one of three ApiHotTopicSource shapes: a url value, a folder id
 * with an optional slug, or a keyword id.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media2.ApiHotTopicSource
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetHotTopicsApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration
) : MediaItem() {

    @JsonClass(generateAdapter = true)
    data class Configuration(
        val title: String,
        val layout: Layout?,
        val folders: List<HotTopic> = emptyList()
    ) {
        @JsonClass(generateAdapter = true)
        data class HotTopic(
            val text: String,
            val source: ApiHotTopicSource
        ) {
            @JsonClass(generateAdapter = true)
            data class Url(
                val value: String
            ) : ApiHotTopicSource

            @JsonClass(generateAdapter = true)
            data class Folder(
                val id: Long,
                val slug: String?
            ) : ApiHotTopicSource

            @JsonClass(generateAdapter = true)
            data class Keyword(
                val id: Long
            ) : ApiHotTopicSource
        }

        /**
         * The JSON strings are lowercase words that differ from the constant names; "grand" maps
         * to LARGE.
         */
        @JsonClass(generateAdapter = false)
        enum class Layout {
            @Json(name = "standard")
            STANDARD,

            @Json(name = "grand")
            LARGE
        }
    }

}
