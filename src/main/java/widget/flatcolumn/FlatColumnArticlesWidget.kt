/*
 * Renders article cards in a grid: renderArticles passes the models and column count to Grid,
 * along with a shared lambda that draws one model through renderArticle. renderArticle makes the
 * whole card clickable and lays the type icon over a 16:9 image. It then calls renderContent,
 * which puts category and title at the top and pushes the date and reading time to the bottom.
 */
package widget.flatcolumn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.grid.Grid
import article.components.articleCategory
import article.components.articleDate
import article.components.articleImage
import article.components.articleReadingTime
import article.components.articleTitle
import article.components.articleTypeIcon
import widget.ArticleWidgetUiModel

/**
 * Fills the available height so the weighted spacer below has room to push the footer row down.
 */
@Composable
private fun renderContent(model: ArticleWidgetUiModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        articleCategory(
            category = model.category,
            isRedactedByTeamRedactionInfo = model.isRedactedByTeamRedactionInfo,
            type = model.type
        )
        // The title is never cut to a line limit; long titles make the column taller instead.
        articleTitle(
            isHeadline = model.isHeadline,
            title = model.title,
            maxLines = Int.MAX_VALUE
        )
        // Takes all leftover vertical space, so the date row stays at the bottom even when title
        // lengths differ.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight with fill false lets the date shrink to make room for the reading time, but
            // not stretch beyond its own width.
            articleDate(
                modifier = Modifier.weight(1f, false),
                date = model.date
            )
            articleReadingTime(
                readingTime = model.readingTime,
                type = model.type,
            )
        }
    }
}

@Composable
fun renderArticle(modifier: Modifier = Modifier,
                  model: ArticleWidgetUiModel?) {
    // A null model renders nothing, not even an empty clickable area.
    model?.let { article ->
        // Type icon sits top-end for headlines, centered otherwise
        val alignment = if (article.isHeadline) Alignment.TopEnd else Alignment.Center

        // The click covers the whole card, image included, and forwards to the model's onClick.
        Column(
            modifier = modifier.clickable { article.onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // Width sets the height here, since height constraints are not matched first; for
                // example, 320dp wide gives 180dp tall.
                articleImage(
                    imageUrl = article.imageUrl,
                    modifier = Modifier.aspectRatio(16f / 9f, false)
                )
                // Drawn after the image so it sits on top; the 16dp padding keeps it off the image
                // edges.
                articleTypeIcon(
                    type = article.type,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(alignment)
                )
            }
            renderContent(article)
        }
    }
}

@Composable
fun renderArticles(columns: Int, models: List<ArticleWidgetUiModel>) {
    Surface(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)) {
        Grid(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            columns = columns,
            items = models,
            content = FlatColumnSingletons.flatColumnLambda,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        )
    }

}
