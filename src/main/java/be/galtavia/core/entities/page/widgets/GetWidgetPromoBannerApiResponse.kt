/*
 * Holds a promo-banner widget read from JSON: id, position and an optional type override
 * MediaItem's members, alongside a Configuration. In that Configuration, urlLabel and image may be
 * null, while every other field is required.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import image.Image2
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetPromoBannerApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration
) : MediaItem() {
    @JsonClass(generateAdapter = true)
    data class Configuration(
        val title: String,
        val text: String,
        val urlLabel: String?,
        val url: String,
        val theme: Theme,
        val bgcolor: String,
        val image: Image2?,
        val imageDescription: String,
        val imageFormat: String
    ) {
        @JsonClass(generateAdapter = false)
        enum class Theme {
            /**
             * The JSON strings "dark" and "light" map to Dark and Light.
             */
            @Json(name = "dark")
            Dark,
            @Json(name = "light")
            Light
        }
    }
}
