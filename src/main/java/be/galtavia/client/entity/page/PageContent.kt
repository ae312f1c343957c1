/*
 * Page payload holding an optional id, an optional content item and a widget list that defaults to
 * empty.
 */
package be.galtavia.client.entity.page

import com.squareup.moshi.JsonClass
import pages.ContentItem
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class PageContent(
    val id: Long?,
    val resource: ContentItem? = null,
    val widgets: List<Widget> = listOf(),
)
