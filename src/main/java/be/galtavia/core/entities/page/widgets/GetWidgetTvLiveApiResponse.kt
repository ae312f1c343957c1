/*
 * Describes a live TV widget as a MediaItem subclass whose content is a list of scheduling
 * responses, mapped by a Moshi adapter.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetSchedulingApiResponse
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetTvLiveApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val content: List<GetSchedulingApiResponse>,
) : MediaItem ()
