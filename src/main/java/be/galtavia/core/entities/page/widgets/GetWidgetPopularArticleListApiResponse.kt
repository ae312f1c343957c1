/*
 * Holds a popular-articles widget read from JSON: id, position and an optional type override
 * MediaItem's members, alongside a Configuration (required title, optional maxArticles) and the
 * list of articles.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetPopularArticleListApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
    val content: List<GetArticleApiResponse>
) : MediaItem() {
    @JsonClass(generateAdapter = true)
    data class Configuration(
        val title: String,
        val maxArticles: Int?
    )
}
