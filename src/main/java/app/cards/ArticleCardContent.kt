/*
 * Lays out the text column of an article card from a CardArticleViewData, top to bottom: category
 * label, title, then the date and reading-time line. Each of the three parts is drawn only when
 * its field is non-null. A weighted spacer between the title and the date pushes the date to the
 * bottom of whatever height the caller gives.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.body2Text
import app.labels.CategoryLabel
import app.readingtime.elapsedReadingTimeText
import app.search.CardArticleViewData

@Composable
fun ArticleCardContent(modifier: Modifier, cardViewData: CardArticleViewData) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null label is left out with no gap in its place. A label that is shown keeps 4dp of
        // space below it and wraps to at most two lines.
        cardViewData.categoryLabel?.let {
            CategoryLabel(
                category = it,
                contentType = cardViewData.contentType,
                contentPadding = PaddingValues(bottom = 4.dp),
                maxLines = 2,
            )
        }

        cardViewData.title?.let {
            body2Text(it)
        }

        // This takes all leftover vertical space, so the date line sits at the bottom edge
        // whenever the column is taller than its content.
        Spacer(Modifier.weight(1f))

        // Duration and content type are only used together with the date. A card with a duration
        // but no date shows no time line at all.
        cardViewData.date?.let {
            elapsedReadingTimeText(
                dateTime = it,
                duration = cardViewData.duration,
                type = cardViewData.contentType
            )
        }
    }
}
