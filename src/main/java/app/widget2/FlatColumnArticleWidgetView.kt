/*
 * Wraps a widget's article list as one adapter item that renders through Compose. The item holds
 * the articles, the click callback, the column count and a size flag. The adapter compares items
 * with equals and areContentsSame, then calls createViewHolder and bindView. Binding maps each
 * Article to an ArticleWidgetUiModel and passes the list and the column count to renderArticles
 * inside AppTheme, so every article's click goes back through the one callback.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import be.galtavia.client.entity.article.Article
import widget.flatcolumn.renderArticles
import app.icons.AppTheme
import imageloader.ImageFormat
import imageloader.ImageSelector
import imageloader.ImageSize
import imageloader.ImageUrlFormatter
import app.di2.LayoutIds
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.RelativeDateFormatter
import widget.ArticleWidgetUiModel
import widget.MediaType

internal class FlatColumnArticleWidgetView(
    private val widgetId: String,
    private val articles: List<Article>,
    private val articleClickAction: (Article) -> Unit,
    private val columns: Int = 1,
    private val isBig: Boolean = false
) : AdapterItem2<FlatColumnArticleWidgetView, FlatColumnArticleWidgetView.ViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_component_flat_column_article

    override fun pick(position: Int, columnCount: Int): Int = 12

    /**
     * Equality covers all five constructor values, including the click lambda, which compares by
     * identity, so an item rebuilt with a fresh lambda is not equal even when its articles match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatColumnArticleWidgetView) return false

        if (widgetId != other.widgetId) return false
        if (articles != other.articles) return false
        if (articleClickAction != other.articleClickAction) return false
        if (columns != other.columns) return false
        if (isBig != other.isBig) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, so equal items hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + articles.hashCode()
        result = 31 * result + articleClickAction.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + isBig.hashCode()
        return result
    }

    /**
     * Compares only the widget id and the ordered article ids: [a, b] against [b, a] differs,
     * while a changed title under the same ids still counts as the same contents.
     */
    override fun areContentsSame(other: FlatColumnArticleWidgetView): Boolean =
        widgetId == other.widgetId && articles.map { it.id } == other.articles.map { it.id }

    override fun bindView(holder: ViewHolder): Unit =
        holder.bindArticles(articles, articleClickAction, isBig, columns)

    /**
     * The cast throws ClassCastException if the view inflated for this item type is not a
     * ComposeView.
     */
    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view as ComposeView)

    class ViewHolder(
        private val composeView: ComposeView
    ) : ItemViewHolder(composeView) {

        fun bindArticles(articles: List<Article>, articleClickAction: (Article) -> Unit, isBig: Boolean, columns: Int) {
            // Builds one UI model per article, in list order; isBig both marks each model as a
            // headline and picks the LARGE illustration size over MEDIUM, and a null
            // majorUpdatedAt leaves date null.
            val articlesUi: List<ArticleWidgetUiModel> = articles.map {
                ArticleWidgetUiModel(
                    isHeadline = isBig,
                    imageUrl = ImageUrlFormatter.format(
                        ImageSelector.select(it.imageCollection, ImageFormat.ILLUSTRATION),
                        if (isBig) ImageSize.LARGE else ImageSize.MEDIUM
                    ),
                    category = it.dossierLabel,
                    isRedactedByTeamRedactionInfo = it.redactedByTeamRedactionInfo,
                    title = it.title,
                    date = it.majorUpdatedAt?.let(RelativeDateFormatter::format),
                    readingTime = it.readingTime,
                    type = when (it.type) {
                        // The when is used as a value, so it must cover every Article.Type; adding
                        // a type breaks compilation here until it is mapped.
                        Article.Type.STANDARD -> MediaType.Written
                        Article.Type.VIDEO -> MediaType.Video
                        Article.Type.AUDIO -> MediaType.Audio
                    },
                    onClick = { articleClickAction.invoke(it) }
                )
            }

            // Each bind replaces the composition content, so a recycled holder shows only the
            // latest articles.
            composeView.setContent {
                AppTheme {
                    renderArticles(columns, articlesUi)
                }
            }
        }
    }

    override fun toString(): String {
        return "FlatColumnArticleWidgetView(widgetId=$widgetId, articles=$articles, articleClickAction=$articleClickAction, columns=$columns, isBig=$isBig)"
    }
}
