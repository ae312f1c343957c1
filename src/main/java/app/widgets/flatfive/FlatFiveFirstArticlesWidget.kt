/*
 * Shows up to five articles side by side in two halves of equal weight. The first article fills
 * the left half. The next articles fill a two-column Grid on the right half, with wider 16dp
 * spacing than Grid's default.
 */
package app.widgets.flatfive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.grid.Grid
import extensions.slice
import widget.ArticleWidgetUiModel
import widget.flatcolumn.renderArticle

@Composable
fun FlatFiveFirstArticlesWidget(
    models: List<ArticleWidgetUiModel>,
) {
    Surface(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = 8.dp,
        )
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            renderArticle(
                modifier = Modifier
                    .weight(1f),
                model = models.getOrNull(0),
            )

            Grid(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = 8.dp,
                    ),
                columns = 2,
                items = models.slice(1..4),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = FlatFiveSingletons.content,
            )
        }
    }
}
