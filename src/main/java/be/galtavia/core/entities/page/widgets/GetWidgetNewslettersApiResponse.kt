/*
 * Holds a newsletter widget: the id, position and type it overrides from MediaItem, plus a
 * required Configuration of four non-null strings. @JsonClass lets Moshi find adapters for both
 * classes.
 */
package be.galtavia.core.entities.page.widgets

import app.media2.MediaItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWidgetNewslettersApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration
) : MediaItem() {
    @JsonClass(generateAdapter = true)
    data class Configuration (
        val title: String,
        val text: String,
        val url: String,
        val id: String,
    )
}
