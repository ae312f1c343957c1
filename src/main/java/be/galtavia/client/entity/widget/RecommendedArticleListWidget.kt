/*
 * Widget whose articles list is marked ignored for Moshi, so it is never read from or written to
 * JSON and keeps its empty default after parsing.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Article
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class RecommendedArticleListWidget (
    override val id: String,
    override val position: Int,
    override val type: String?,
    @Json(ignore = true) val articles : List<Article> = emptyList()
) : Widget() {}
