/*
 * Draws an article card from an ArticleWidgetUiModel. mobileWidget makes the whole card clickable,
 * shows an optional 16:9 image with the content-type icon laid over it, then hands off to
 * renderContent. renderContent stacks the category, the headline title, the first paragraph and a
 * row holding the date and reading time.
 */
package quaroro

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
import article.components.articleParagraph
import article.components.articleReadingTime
import article.components.articleTitle
import article.components.articleTypeIcon
import widget.ArticleWidgetUiModel

@Composable
fun renderContent(modifier: Modifier = Modifier, model: ArticleWidgetUiModel) {
    // The vertical padding and 8dp gaps space the text blocks both below the image and when no
    // image is shown.
    Column(
        modifier = modifier
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        articleCategory(
            category = model.category,
            isRedactedByTeamRedactionInfo = model.isRedactedByTeamRedactionInfo,
            type = model.type,
        )
        articleTitle(
            isHeadline = true,
            title = model.title,
            maxLines = Int.MAX_VALUE,
        )
        articleParagraph(paragraph = model.firstParagraph)

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            articleDate(
                modifier = Modifier.weight(1f, fill = false),
                date = model.date,
            )
            articleReadingTime(
                readingTime = model.readingTime,
                type = model.type,
            )
        }
    }
}

@Composable
fun mobileWidget(model: ArticleWidgetUiModel) {
    Surface(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()) {
        Column(
            modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .clickable { model.onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without an image URL the card starts directly with the text and shows no type icon,
            // since the icon is drawn only on top of the image.
            if (model.imageUrl != null) {
                // The Box stacks the icon over the image instead of placing it below.
                Box(contentAlignment = Alignment.TopStart) {
                    articleImage(
                        imageUrl = model.imageUrl,
                        // 16:9 image
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                    )
                    articleTypeIcon(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(
                                if (model.isHeadline) {
                                    Alignment.BottomStart
                                } else {
                                    Alignment.TopStart
                                },
                            ),
                        type = model.type,
                    )
                }
            }
            renderContent(model = model)
        }
    }
}
