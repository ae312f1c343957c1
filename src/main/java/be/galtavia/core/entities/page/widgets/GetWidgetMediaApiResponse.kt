/*
 * Describes a media widget as Moshi reads it from JSON: a top-level item with an id, a position
 * and an optional type, a configuration of titled blocks, and content held as a list of lists of
 * media entries. Each nested class maps one JSON object. The adapter classes alongside read and
 * write the outer object and its configuration field by field, and hand the nested types to Moshi.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetChannelApiResponse
import be.galtavia.core.entities.page.content.GetImageCollectionApiResponse
import be.galtavia.core.entities.page.content.GetShareApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetMediaApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
    val content: List<List<Media>>
) : MediaItem() {

    @JsonClass(generateAdapter = true)
    data class Media(
        val id: String,
        val type: String?,
        val title: String?,
        val subtitle: String?,
        val duration: Double?,
        val rating: ContentRating?,
        val mediaGenre: String?,
        val image: GetImageCollectionApiResponse?,
        val publishedFrom: OffsetDateTime?,
        val publishedTo: OffsetDateTime?,
        val program: Program?,
        val channel: GetChannelApiResponse?,
        val share: GetShareApiResponse?
    ) {
        @JsonClass(generateAdapter = false)
        enum class ContentRating {
            @Json(name = "Pour tous")
            AGE_CLASSIFICATION_ALL,

            @Json(name = "-10")
            AGE_CLASSIFICATION_10,

            @Json(name = "-12")
            AGE_CLASSIFICATION_12,

            @Json(name = "-16")
            AGE_CLASSIFICATION_16,

            @Json(name = "-18")
            AGE_CLASSIFICATION_18
        }

        @JsonClass(generateAdapter = true)
        data class Program(
            val id: Long,
            val categories: List<Category>?
        ) {

            /**
             * The main field defaults to null, so a category object without that key still parses.
             */
            @JsonClass(generateAdapter = true)
            data class Category(
                val id: Long,
                val label: String?,
                val main: Boolean? = null
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Configuration(
        val blocks: List<Block>
    ) {

        @JsonClass(generateAdapter = true)
        data class Block(
            val title: String,
            val subtitle: String,
            val row: String
        )
    }
}
