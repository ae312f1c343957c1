/*
 * Page content: optional id and NoInstance resource, plus widgets defaulting to an empty list.
 */
package be.galtavia.core.entities.page

import app.util2.NoInstance
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetPageContentApiResponse(
    val id: Long?,
    val resource: NoInstance?,
    val widgets: List<MediaItem>? = emptyList(),
)
