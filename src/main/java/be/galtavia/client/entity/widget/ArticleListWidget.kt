/*
 * Holds one article-list widget read from JSON: id, position, optional type, required
 * configuration, optional context, and articles taken from the "content" key.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Article
import app.widgets.Widget
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleListWidget (
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: ArticleListWidgetConfiguration,
    val context: ArticleListWidgetContext? = null,

    @Json(name = "content")
    val articles: List<Article> = emptyList()
) : Widget()
