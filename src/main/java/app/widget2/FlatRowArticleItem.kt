/*
 * Renders a single article as one Compose-based adapter row, either large or regular. The item
 * holds the article, its click callback, a span size and a size flag; bindView hands these to the
 * holder, which builds one ArticleWidgetUiModel and sets it as Compose content inside AppTheme.
 * The isBig flag drives both the headline style and the LARGE image size.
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
import be.galtavia.client.entity.article.Article
import widget.ArticleWidgetUiModel
import widget.MediaType
import widget.flatrowarticle.FlatRowArticleWidget

internal data class FlatRowArticleItem(
    val widgetId: String,
    val article: Article,
    val articleClickAction: (Article) -> Unit,
    val spanSize: Int = 12,
    val isBig: Boolean = false,
) : AdapterItem2<FlatRowArticleItem, FlatRowArticleItem.FlatRowArticleViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_component_flat_row_article

    /**
     * The inflated view is cast here, and this fails if the layout root is not a ComposeView.
     */
    override fun createViewHolder(view: View): FlatRowArticleViewHolder =
        FlatRowArticleViewHolder(view as ComposeView)

    /**
     * Only the widget id and the article id are compared, so a change to spanSize, isBig or the
     * article's other fields alone is reported as the same content.
     */
    override fun areContentsSame(other: FlatRowArticleItem): Boolean =
        widgetId == other.widgetId && article.id == other.article.id

    /**
     * Returns the fixed spanSize, 12 by default, whatever the position and count.
     */
    override fun pick(position: Int, count: Int): Int = spanSize

    override fun bindView(holder: FlatRowArticleViewHolder) {
        holder.bindArticle(article, isBig, articleClickAction)
    }

    internal class FlatRowArticleViewHolder(
        val composeView: ComposeView,
    ) : ItemViewHolder(composeView) {

        fun bindArticle(
            article: Article,
            isBig: Boolean,
            articleClickAction: (Article) -> Unit,
        ) {
            val uiModel = ArticleWidgetUiModel(
                isHeadline = isBig,
                imageUrl = ImageUrlFormatter.format(
                    image = ImageSelector.select(
                        imageCollection = article.imageCollection,
                        format = ImageFormat.ILLUSTRATION,
                    ),
                    size = if (isBig) ImageSize.LARGE else ImageSize.MEDIUM
                ),
                category = article.dossierLabel,
                isRedactedByTeamRedactionInfo = article.redactedByTeamRedactionInfo,
                title = article.title,
                date = article.majorUpdatedAt?.let {
                    // A null majorUpdatedAt leaves date null instead of being formatted.
                    RelativeDateFormatter.format(it)
                },
                readingTime = article.readingTime,
                type = when (article.type) {
                    Article.Type.STANDARD -> MediaType.Written
                    Article.Type.VIDEO -> MediaType.Video
                    Article.Type.AUDIO -> MediaType.Audio
                },
                onClick = { articleClickAction(article) }
            )
            composeView.setContent {
                AppTheme {
                    FlatRowArticleWidget(uiModel)
                }
            }
        }
    }
}
