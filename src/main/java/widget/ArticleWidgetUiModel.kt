/*
 * Holds the display data for one article widget, with nullable text fields, a media type and a
 * click callback.
 */
package widget

data class ArticleWidgetUiModel(
    val isHeadline: Boolean,
    val imageUrl: String?,
    val category: String?,
    val isRedactedByTeamRedactionInfo: Boolean,
    val title: String?,
    val date: String?,
    val readingTime: Int,
    val type: MediaType,
    val firstParagraph: String? = null,
    val showMore: Boolean? = null,
    val onClick: () -> Unit,
)
