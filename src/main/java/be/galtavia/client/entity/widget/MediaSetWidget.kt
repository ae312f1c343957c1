/*
 * A media set widget whose "content" JSON key maps to medias, a list of media lists that defaults
 * to empty.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.media.Media
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class MediaSetWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: MediaSetWidgetConfiguration,
    @Json(name = "content") val medias: List<List<Media>> = emptyList()
) : Widget()
