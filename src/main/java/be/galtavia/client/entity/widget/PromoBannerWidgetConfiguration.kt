/*
 * Describes a promo banner's content. Only image has no default, so the JSON must supply it, and
 * theme falls back to DARK.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.service.response.HexColor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import image.Image2

@JsonClass(generateAdapter = true)
class PromoBannerWidgetConfiguration(
    val title: String? = null,
    val text: String? = null,
    val urlLabel: String? = null,
    val url: String? = null,
    val theme: Theme = Theme.DARK,
    @HexColor
    @Json(name = "bgcolor")
    val backgroundColor: Int? = null,
    val background: Background? = null,
    val image: Image2,
    val imageDescription: String? = null,
    val imageFormat: String? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Theme {
        @Json(name = "dark")
        DARK,
        @Json(name = "light")
        LIGHT
    }

    @JsonClass(generateAdapter = true)
    data class Background(
        @HexColor
        val color: Int?
    )
}
