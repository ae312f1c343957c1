/*
 * Draws a tablet article card as one clickable row: an optional image with a type icon on the left
 * and a text column on the right. Both halves take equal weight, and if imageUrl is null the image
 * box is left out and the text column fills the row. Content stacks category, full title, first
 * paragraph and a date and reading-time row, each spaced 8dp apart.
 */
package quaroro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import article.components.articleCategory
import article.components.articleDate
import article.components.articleImage
import article.components.articleParagraph
import article.components.articleReadingTime
import article.components.articleTitle
import article.components.articleTypeIcon
import widget.ArticleWidgetUiModel

@Composable
fun TabletQuaroRoWidget(model: ArticleWidgetUiModel) {
  Surface(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)) {
    // Headline cards pin the type icon to the image's top-right corner; other cards centre it over
    // the image.
    val alignment = if (model.isHeadline) Alignment.TopEnd else Alignment.Center
    Row(
        modifier =
            Modifier.background(MaterialTheme.colorScheme.background).clickable { model.onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
          // With a null imageUrl no Box is emitted, so Content is the only weighted child and
          // takes the whole width.
          model.imageUrl?.let { imageUrl ->
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
              articleImage(
                  modifier = Modifier.aspectRatio(16 / 9f, false), imageUrl = imageUrl)
              articleTypeIcon(
                  type = model.type, modifier = Modifier.padding(16.dp).align(alignment))
            }
          }
          // Weight 1f beside the image's 1f splits the row into equal halves.
          Content(
              modifier = Modifier.weight(1f),
              model = model,
          )
        }
  }
}

@Composable
private fun Content(modifier: Modifier = Modifier, model: ArticleWidgetUiModel) {
  Column(
      modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start) {
        articleCategory(
            category = model.category,
            type = model.type,
            isRedactedByTeamRedactionInfo = model.isRedactedByTeamRedactionInfo)
        // Every title here is drawn in headline style, and a maxLines of Integer.MAX_VALUE means
        // it is never cut short.
        articleTitle(
            isHeadline = true,
            title = model.title,
            maxLines = Integer.MAX_VALUE,
        )
        articleParagraph(paragraph = model.firstParagraph)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          articleDate(
              date = model.date,
              modifier = Modifier.weight(1f, false),
          )
          articleReadingTime(
              type = model.type,
              readingTime = model.readingTime,
          )
        }
      }
}
