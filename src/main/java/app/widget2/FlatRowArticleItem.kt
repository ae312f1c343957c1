package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.icons.AppTheme
import app.images.ImageFormat
import app.images.ImageSelector
import app.images.ImageSize
import app.images.ImageUrlFormatter
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.RelativeDateFormatter
import be.galtavia.client.entity.article.Article
import widget.ArticleWidgetUiModel
import widget.MediaType
import widget.flatrowarticle.FlatRowArticleWidget

/**
 * One article per row. spanSize defaults to 12, and isBig selects headline styling.
 */
internal data class FlatRowArticleItem(
    val widgetId: String,
    val article: Article,
    val articleClickAction: (Article) -> Unit,
    val spanSize: Int = 12,
    val isBig: Boolean = false,
) : AdapterItem2<FlatRowArticleItem, FlatRowArticleItem.FlatRowArticleViewHolder> {

    override fun getItemType(): Int = LayoutIds.widget_component_flat_row_article

    override fun createViewHolder(view: View): FlatRowArticleViewHolder =
        FlatRowArticleViewHolder(view as ComposeView)

    /**
     * Only the widget id and article id count. A change to spanSize, isBig or other article fields
     * is not treated as a content change.
     */
    override fun areContentsSame(other: FlatRowArticleItem): Boolean =
        widgetId == other.widgetId && article.id == other.article.id

    /**
     * The same span is returned for every position and count.
     */
    override fun getSpanSize(position: Int, count: Int): Int = spanSize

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
            // isBig drives both the headline flag and the LARGE image size. When false, the image
            // is MEDIUM.
            val uiModel = ArticleWidgetUiModel(
                isHeadline = isBig,
                imageUrl = ImageUrlFormatter.format(
                    imageUrl = ImageSelector.select(
                        imagesCollection = article.imageCollection,
                        format = ImageFormat.ILLUSTRATION,
                    ),
                    size = if (isBig) ImageSize.LARGE else ImageSize.MEDIUM
                ),
                category = article.dossierLabel,
                redactedByTeamRedactionInfo = article.redactedByTeamRedactionInfo,
                title = article.title,
                date = article.majorUpdatedAt?.let {
                    // The date is formatted only when majorUpdatedAt is present, and is null
                    // otherwise.
                    with(RelativeDateFormatter) { it.format() }
                },
                readingTime = article.readingTime,
                type = when (article.type) {
                    Article.Type.STANDARD -> MediaType.Written
                    Article.Type.VIDEO -> MediaType.Video
                    Article.Type.AUDIO -> MediaType.Audio
                },
                onClick = { articleClickAction(article) }
            )
            // Setting content on each bind discards what the recycled view showed before.
            composeView.setContent {
                AppTheme {
                    FlatRowArticleWidget(uiModel)
                }
            }
        }
    }
}
