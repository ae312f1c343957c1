/*
 * Widget holding popular articles, read from JSON where the article list arrives under the key
 * content and is empty when that key is absent.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Article

import app.widgets.Widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularArticleListWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: PopularArticleListWidgetConfiguration,
    @Json(name = "content")
    val articles: List<Article> = emptyList()
) : Widget()
