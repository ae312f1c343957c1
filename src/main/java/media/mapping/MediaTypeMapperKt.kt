/*
 * Picks the icon for an article's content type, and text content gets no icon.
 */
package media.mapping

import app.layout2.IconType
import app.search.CardArticleViewData.ContentType

internal fun ContentType.toMediaType(): IconType? {
    return when (this) {
        ContentType.Text -> null
        ContentType.Video -> IconType.Video
        ContentType.Audio -> IconType.MultiTrackAudio
    }
}
