/*
 * Small composables that each draw one part of an article card from optional data, returning early
 * and emitting nothing when their input is missing. Typography comes from the Material theme. When
 * the media type's label is present, it supplies the icon shown beside the reading time and over
 * the image.
 */
package article.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.WrapperImage
import app.icons.readingTimeCaptionText
import widget.MediaType

/**
 * The pieces of an article card drawn by the Compose widgets. Null texts draw nothing.
 */
@Composable
fun articleCategory(modifier: Modifier = Modifier, category: String?, isRedactedByTeamRedactionInfo: Boolean, type: MediaType) {
    // Returning before any layout keeps the Row out of the tree entirely, so a missing category
    // takes no space.
    category ?: return
    // A redacted article sits on the team's dark background, so its category is white, as its title.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The category is uppercased and limited to one ellipsized line, e.g. "sport" shows as
        // "SPORT".
        Text(
            text = category.uppercase(),
            color = if (isRedactedByTeamRedactionInfo) Color.White else MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Headlines use titleLarge and other titles titleSmall; by default maxLines sets no limit.
 */
@Composable
fun articleTitle(isHeadline: Boolean = false, title: String?, maxLines: Int = Int.MAX_VALUE) {
    title ?: return
    Text(
        text = title,
        style = if (isHeadline) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleSmall,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun articleParagraph(paragraph: String?) {
    paragraph ?: return
    Text(text = paragraph, style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun articleDate(modifier: Modifier = Modifier, date: String?) {
    date ?: return
    Text(text = date, modifier = modifier, style = MaterialTheme.typography.bodySmall, maxLines = 1)
}

/**
 * The reading time is given in seconds; under a minute nothing is drawn.
 */
@Composable
fun articleReadingTime(readingTime: Int, type: MediaType) {
    // Integer division rounds down: 59 seconds gives 0 and draws nothing, while 150 seconds gives
    // 2 and shows "2 min".
    val minutes = readingTime / 60
    if (minutes > 0) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A media type without a label shows the caption alone, with no icon.
            type.label?.let { Icon(imageVector = it, contentDescription = null) }
            // The start padding separates the caption from the icon and applies even when no icon
            // is drawn.
            readingTimeCaptionText("$minutes min", padding = PaddingValues(start = 4.dp))
        }
    }
}

@Composable
fun articleImage(modifier: Modifier = Modifier, imageUrl: String?) {
    imageUrl ?: return
    WrapperImage(modifier = modifier, imageUrl = imageUrl)
}

/**
 * Video and audio draw their icon over the image; written articles draw none.
 */
@Composable
fun articleTypeIcon(modifier: Modifier = Modifier, type: MediaType) {
    type.label?.let { Icon(imageVector = it, contentDescription = null, modifier = modifier, tint = Color.White) }
}

@Composable
fun showAllButton(text: String, onClick: () -> Unit) {
    // The button spans the full width, and its text is white whatever the theme.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = text, color = Color.White, style = MaterialTheme.typography.labelLarge)
    }
}
