/*
 * Holds the data for one article card: image, label, title and date may be null, while content
 * type and duration must always be given.
 */
package app.search

import be.galtavia.pratik.RtbfDateTime
import java.net.URL

data class CardArticleViewData(
    val id: Long,
    val imgUrl: URL?,
    val contentType: ContentType,
    val categoryLabel: String?,
    val title: String?,
    val date: RtbfDateTime?,
    val duration: Int
) {
    enum class ContentType {
        Text,
        Video,
        Audio
    }
}
