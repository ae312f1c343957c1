/*
 * Describes a login banner's texts, theme, background colour and image. Every field except image
 * has a default: DARK for theme and null for the others.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import image.Image2

@JsonClass(generateAdapter = true)
class LoginBannerWidgetConfiguration(
        val title: String? = null,
        val text: String? = null,
        val urlLabel: String? = null,
        val theme: Theme? = Theme.DARK,
        @HexColor @Json(name = "bgcolor") val backgroundColor: Int? = null,
        val image: Image2?,
        val imageDescription: String? = null,
        val imageFormat: String? = null
) {

    @JsonClass(generateAdapter = true)
    data class Background(@HexColor val color: Int?)

    @JsonClass(generateAdapter = false)
    enum class Theme {
        /**
         * Enum constants are matched in JSON by the lowercase names dark and light.
         */
        @Json(name = "dark") DARK,
        @Json(name = "light") LIGHT
    }
}
