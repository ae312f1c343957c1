/*
 * Shows a list of articles as one adapter row drawn with Compose in the flat-five-first layout.
 * The data class is the adapter item: it names its layout id, wraps the inflated view in a holder,
 * and on bind passes its articles and click callback to that holder. The holder maps each article
 * to an ArticleWidgetUiModel, choosing the illustration image, relative date and media type, then
 * sets that list as Compose content inside AppTheme.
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
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.RelativeDateFormatter
import app.widgets.flatfive.FlatFiveFirstArticlesWidget
import be.galtavia.client.entity.article.Article
import widget.ArticleWidgetUiModel
import widget.MediaType

internal data class FlatFiveFirstArticlesWidgetView(
    val widgetId: String,
    val articles: List<Article>,
    val articleClickAction: (Article) -> Unit,
) : AdapterItem2<FlatFiveFirstArticlesWidgetView, FlatFiveFirstArticlesWidgetView.FlatFiveFirstArticlesViewHolder> {

    override val itemType: Int get() =
        LayoutIds.widget_component_flat_five_first_articles

    /**
     * The cast assumes the view inflated for itemType is a ComposeView; any other view throws
     * ClassCastException here.
     */
    override fun createViewHolder(view: View) =
        FlatFiveFirstArticlesViewHolder(view as ComposeView)

    /**
     * Only the widget id and the ordered article ids are compared, so [a, b] against [a, b] with
     * changed titles counts as the same, while [b, a] does not.
     */
    override fun areContentsSame(other: FlatFiveFirstArticlesWidgetView): Boolean {
        return widgetId == other.widgetId &&
                articles.map { it.id } == other.articles.map { it.id }
    }

    override fun bindView(holder: FlatFiveFirstArticlesViewHolder) {
        holder.bindArticles(articles, articleClickAction)
    }

    internal class FlatFiveFirstArticlesViewHolder(
        val composeView: ComposeView
    ) : ItemViewHolder(composeView) {

        fun bindArticles(
            articles: List<Article>,
            articleClickAction: (Article) -> Unit,
        ) {
            // The first article is shown as the headline with a large image.
            val uiModels = articles.mapIndexed { index, article ->
                val isHeadline = index == 0
                // date stays null when majorUpdatedAt is null, and each onClick lambda captures
                // its own article, so the callback receives the tapped one.
                ArticleWidgetUiModel(
                    isHeadline = isHeadline,
                    imageUrl = ImageUrlFormatter.format(
                        image = ImageSelector.select(
                            imageCollection = article.imageCollection,
                            format = ImageFormat.ILLUSTRATION
                        ),
                        size = if (isHeadline) ImageSize.LARGE else ImageSize.MEDIUM
                    ),
                    category = article.dossierLabel,
                    isRedactedByTeamRedactionInfo = article.redactedByTeamRedactionInfo,
                    title = article.title,
                    date = article.majorUpdatedAt?.let { timestamp ->
                        RelativeDateFormatter.format(timestamp)
                    },
                    readingTime = article.readingTime,
                    type = when (article.type) {
                        // Because this when is used as a value and has no else branch, it must
                        // cover every Article.Type.
                        Article.Type.VIDEO -> MediaType.Video
                        Article.Type.AUDIO -> MediaType.Audio
                        Article.Type.STANDARD -> MediaType.Written
                    },
                    onClick = { articleClickAction(article) }
                )
            }
            // The models are built before setContent, so the composition gets a fixed list; an
            // empty articles list is passed through as an empty list.
            composeView.setContent {
                AppTheme {
                    FlatFiveFirstArticlesWidget(uiModels)
                }
            }
        }
    }
}
