/*
 * Describes the recommended article list widget. Its content list of articles is optional, so a
 * missing or null list is accepted.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.JsonClass
import widget.WidgetApiResponse

@JsonClass(generateAdapter = true)
data class GetWidgetRecommendedArticleListApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val content: List<GetArticleApiResponse>?
) : WidgetApiResponse()
