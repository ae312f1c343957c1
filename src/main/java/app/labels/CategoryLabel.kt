/*
 * Lays out a category caption in one vertically centred row, with a small icon ahead of it for
 * non-text content; contentPadding wraps the whole row.
 */
package app.labels

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.categoryCaptionText
import app.icons.sand700Icon8
import app.search.CardArticleViewData.ContentType
import article.icons.toIcon

/**
 * A card's category in capitals; video and audio cards put their play icon before it.
 */
@Composable
fun CategoryLabel(category: String, contentType: ContentType, contentPadding: PaddingValues, maxLines: Int) {
    Row(modifier = Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        // Any type other than Text gets an icon from contentType.toIcon(), not only video and
        // audio.
        if (contentType != ContentType.Text) {
            // The 4dp end padding keeps the icon off the caption.
            sand700Icon8(iconType = contentType.toIcon(), contentDescription = null, padding = PaddingValues(end = 4.dp))
        }
        // maxLines goes straight to the caption, the only text in the row.
        categoryCaptionText(text = category, maxLines = maxLines)
    }
}
