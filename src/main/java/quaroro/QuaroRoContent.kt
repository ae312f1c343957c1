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
import article.components.ArticleComponents
import widget.ArticleWidgetUiModel

@Composable
fun renderContent(modifier: Modifier = Modifier, model: ArticleWidgetUiModel) {
    Column(
        modifier = modifier
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ArticleComponents.articleCategory(
            category = model.category,
            isRedactedByTeamRedactionInfo = model.isRedactedByTeamRedactionInfo,
            articleType = model.type,
        )
        // Headline titles are never cut to a line limit.
        ArticleComponents.articleTitle(
            isHeadline = true,
            text = model.title,
            maxLines = Int.MAX_VALUE,
        )
        ArticleComponents.articleParagraph(text = model.firstParagraph)

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArticleComponents.articleDate(
                modifier = Modifier.weight(1f, fill = false),
                date = model.date,
            )
            ArticleComponents.articleReadingTime(
                readingTime = model.readingTime,
                articleType = model.type,
            )
        }
    }
}

@Composable
fun mobileWidget(model: ArticleWidgetUiModel) {
    Surface(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()) {
        // The whole card, image included, is one click target.
        Column(
            modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .clickable { model.onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without an image URL the type icon is not shown either, and the card is text only.
            if (model.imageUrl != null) {
                Box(contentAlignment = Alignment.TopStart) {
                    ArticleComponents.articleImage(
                        imageUrl = model.imageUrl,
                        // 16:9 image
                        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                    )
                    // Drawn after the image in the Box so it sits on top; headlines place it
                    // bottom-left, other cards top-left.
                    ArticleComponents.articleTypeIcon(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(
                                if (model.isHeadline) {
                                    Alignment.BottomStart
                                } else {
                                    Alignment.TopStart
                                },
                            ),
                        articleType = model.type,
                    )
                }
            }
            renderContent(model = model)
        }
    }
}
