/*
 * Describes how an article list is shown: a required title and layout, plus an optional link and
 * tooltip whose fields are all nullable text.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleListWidgetConfiguration(
    val title: String,
    val layout: ArticleListWidgetLayoutType,
    val link: Link?,
    val tooltip: Tooltip?,
) {

    @JsonClass(generateAdapter = true)
    class Link(
        val label: String?,
        val url: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Tooltip(
        val label: String?,
        val type: String?,
        val value: String?,
        val url: String?
    )
}
