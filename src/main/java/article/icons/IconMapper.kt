/*
 * Maps an article's content type to an icon: Text gets AccessTime, while Video and Audio share
 * PlayCircleOutline.
 */
package article.icons

import app.layout2.IconType
import app.search.CardArticleViewData

fun CardArticleViewData.ContentType.toIcon() =
    when (this) {
        CardArticleViewData.ContentType.Text -> IconType.AccessTime
        CardArticleViewData.ContentType.Video,
        CardArticleViewData.ContentType.Audio,
        -> IconType.PlayCircleOutline
    }
