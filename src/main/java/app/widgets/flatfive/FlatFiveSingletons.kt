/*
 * Holds one shared composable lambda that renders an article, used as the grid's cell content.
 */
package app.widgets.flatfive

import androidx.compose.runtime.Composable
import widget.ArticleWidgetUiModel
import widget.flatcolumn.renderArticle

object FlatFiveSingletons {
    val content: @Composable (ArticleWidgetUiModel) -> Unit = {
        renderArticle(
            model = it,
        )
    }
}
