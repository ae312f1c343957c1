/*
 * Holds the single per-item lambda that renderArticles passes to Grid, reused on every call.
 */
package widget.flatcolumn

import androidx.compose.runtime.Composable
import widget.ArticleWidgetUiModel

internal object FlatColumnSingletons {
    val flatColumnLambda = @Composable { model: ArticleWidgetUiModel -> renderArticle(model = model) }
}
