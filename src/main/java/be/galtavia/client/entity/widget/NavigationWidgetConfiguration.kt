/*
 * Describes a navigation widget's settings as read from JSON: a title, a layout, a folder list
 * that defaults to empty, optional colors marked with the HexColor qualifier, and an optional
 * channel carrying a logo.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.topics.HotTopic
import be.galtavia.client.entity.widget.commons.Logo
import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationWidgetConfiguration(
        val title: String,
        val layout: HotTopicsWidgetLayoutType,
        @Json(name = "folders") val hotTopics: List<HotTopic> = emptyList(),
        @Json(name = "bgcolor") @HexColor val backgroundColor: Int?,
        val background: Background? = null,
        @Json(name = "channel") val channel: Channel?
) {
    @JsonClass(generateAdapter = true)
    data class Background(@HexColor val color: Int?)

    @JsonClass(generateAdapter = true)
    data class Channel(
            @Json(name = "logo") val logo: Logo
    )
}
