/*
 * Renders one article as a clickable row. On the left is the article image, with a type icon in
 * its top-right corner. On the right is a text column with category, title, date and reading time.
 * FlatRowArticleWidget wraps the row in a Surface with 8.dp above and below, and Content builds
 * the text column from the same model.
 */
package widget.flatrowarticle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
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
import article.components.articleReadingTime
import article.components.articleTitle
import article.components.articleTypeIcon
import widget.ArticleWidgetUiModel

@Composable
fun FlatRowArticleWidget(model: ArticleWidgetUiModel) {
  Surface(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
    FlatRowArticle(model = model)
  }
}

@Composable
fun FlatRowArticle(
  modifier: Modifier = Modifier,
  model: ArticleWidgetUiModel?
) {
  // A null model emits no UI at all, not even an empty row.
  if (model == null) return

  Row(
    modifier = modifier
      .background(color = MaterialTheme.colorScheme.background)
      .fillMaxWidth()
      .clickable(onClick = { model.onClick() }),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top
  ) {

    // The weights split the width left after the 16.dp gap into 60% for the image box and 40% for
    // the text. For example, a 316.dp row gives 180.dp and 120.dp.
    Box(modifier = Modifier.weight(0.6f), contentAlignment = Alignment.TopStart) {
      // The 16:9 ratio sets the image height from its width, so 180.dp wide gives about 101.dp
      // tall.
      articleImage(modifier = Modifier.aspectRatio(16 / 9f), imageUrl = model.imageUrl)
      articleTypeIcon(
        modifier = Modifier
          .padding(16.dp)
          .align(Alignment.TopEnd),
        type = model.type
      )
    }
    Content(modifier = Modifier.weight(0.4f), model = model)
  }
}

@Composable
fun Content(
  modifier: Modifier = Modifier,
  model: ArticleWidgetUiModel
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    articleCategory(
      category = model.category,
      isRedactedByTeamRedactionInfo = model.isRedactedByTeamRedactionInfo,
      type = model.type
    )

    // Int.MAX_VALUE lets the title wrap onto any number of lines.
    articleTitle(
      isHeadline = model.isHeadline,
      title = model.title,
      maxLines = Int.MAX_VALUE
    )

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
      // The reading time is measured first, since it has no weight. With fill = false, the date
      // may shrink into the space left over but never stretches past its own width.
      articleDate(modifier = Modifier.weight(1f, fill = false), date = model.date)
      articleReadingTime(
        readingTime = model.readingTime,
        type = model.type
      )
    }
  }
}
