/*
 * Maps a list of articles to UI models and renders them as a Compose widget inside an adapter
 * list. The adapter item holds the data and callbacks. createViewHolder wraps the inflated view,
 * and bindView passes everything to ViewHolder.bindArticles, which builds one ArticleWidgetUiModel
 * per Article and sets DrasaLiaWidget as the content under AppTheme.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.icons.AppTheme
import imageloader.ImageFormat
import imageloader.ImageSelector
import imageloader.ImageSize
import imageloader.ImageUrlFormatter
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.RelativeDateFormatter
import be.galtavia.client.entity.article.Article
import drasalia.DrasaLiaWidget
import widget.ArticleWidgetUiModel
import widget.MediaType

/**
 * Creates a compose view and fills it with a list of articles.
 */
data class DrasaLiaWidgetView(
    val widgetId: String,
    val articles: List<Article>,
    val onArticleClick: (Article) -> Unit,
    val showAllText: String,
    val onShowAllClick: (() -> Unit)?
) : AdapterItem2<DrasaLiaWidgetView, DrasaLiaWidgetView.ViewHolder> {
    override val itemType: Int get() = LayoutIds.widget_component_duo_article_item

    override val currentItem: ThemeOverlay
        get() = ThemeOverlay.BlueBackground

    /**
     * Compares only the widget id and the ordered article ids. Articles whose title or date
     * changed but whose ids did not count as the same content, while a reordering such as ids
     * [1,2] versus [2,1] does not.
     */
    override fun areContentsSame(other: DrasaLiaWidgetView): Boolean {
        return widgetId == other.widgetId && articles.map { it.id } == other.articles.map { it.id }
    }

    override fun bindView(viewHolder: ViewHolder) {
        viewHolder.bindArticles(articles, onArticleClick, showAllText, onShowAllClick)
    }

    override fun createViewHolder(view: View): ViewHolder {
        // Throws ClassCastException unless the inflated layout root is a ComposeView.
        return ViewHolder(view as ComposeView)
    }

    class ViewHolder(val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun bindArticles(
            articles: List<Article>,
            onArticleClick: (Article) -> Unit,
            showAllText: String,
            onShowAllClick: (() -> Unit)?
        ) {
            // Every model gets isHeadline false, the ILLUSTRATION image at MEDIUM size, and a null
            // date when majorUpdatedAt is null. Each click lambda captures its own article.
            val uiModels = articles.map { article ->
                ArticleWidgetUiModel(
                    isHeadline = false,
                    imageUrl = ImageSelector
                        .select(article.imageCollection, ImageFormat.ILLUSTRATION)
                        .let { ImageUrlFormatter.format(it, ImageSize.MEDIUM) },
                    category = article.dossierLabel,
                    isRedactedByTeamRedactionInfo = article.redactedByTeamRedactionInfo,
                    title = article.title,
                    date = article.majorUpdatedAt?.let { RelativeDateFormatter.format(it) },
                    readingTime = article.readingTime,
                    type = when (article.type) {
                        // This when has no else branch, so each Article.Type value needs a case
                        // here or the code stops compiling.
                        Article.Type.STANDARD -> MediaType.Written
                        Article.Type.VIDEO -> MediaType.Video
                        Article.Type.AUDIO -> MediaType.Audio
                    },
                    onClick = { onArticleClick(article) }
                )
            }
            // Each bind replaces the whole composition, so a recycled holder shows only the latest
            // articles.
            composeView.setContent {
                AppTheme {
                    // A null onShowAllClick still gives the widget a non-null lambda, which does
                    // nothing when tapped.
                    DrasaLiaWidget(
                        models = uiModels,
                        showAllText = showAllText,
                        onShowAllClick = { onShowAllClick?.invoke() }
                    )
                }
            }
        }
    }
}
