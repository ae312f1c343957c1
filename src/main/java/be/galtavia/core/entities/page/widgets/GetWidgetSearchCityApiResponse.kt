/*
 * Describes a city search widget as a MediaItem subclass whose configuration holds an optional
 * title, an optional text and an optional live flag, all mapped by Moshi adapters.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetSearchCityApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
) : MediaItem () {
    @JsonClass(generateAdapter = true)
    data class Configuration (
        val title: String?,
        val text: String?,
        val isLive: Boolean?
    )
}
