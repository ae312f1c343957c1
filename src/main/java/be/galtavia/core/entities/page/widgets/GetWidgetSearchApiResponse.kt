/*
 * Describes a search widget for Moshi: a MediaItem subclass with an id, a position, an optional
 * type and a nested configuration, all mapped by Moshi adapters.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetSearchApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
) : MediaItem () {
    @JsonClass(generateAdapter = true)
    data class Configuration (
        @Json(name = "search_url") val searchUrl: String,
        @Json(name = "search_parameter") val searchParam: String,
        @Json(name = "additional_parameters") val additionalParams: String
    )
}
