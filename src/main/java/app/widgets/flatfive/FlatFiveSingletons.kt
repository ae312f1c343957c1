package app.widgets.flatfive

import androidx.compose.runtime.Composable
import widget.ArticleWidgetUiModel
import widget.flatcolumn.FlatColumnArticlesWidget

object FlatFiveSingletons {
    /**
     * Kept in an object so every grid receives one lambda instance.
     */
    val content: @Composable (ArticleWidgetUiModel) -> Unit = {
        FlatColumnArticlesWidget(
            model = it,
        )
    }
}
