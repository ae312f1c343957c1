/*
 * An adapter row that shows a single article as a responsive Compose widget. bind turns the
 * article into an ArticleWidgetUiModel and passes it to responsiveWidget under AppTheme. To do so
 * it maps the article type to a media type, picks an illustration image and sizes it by isBig, and
 * formats the last major update as a relative date. A click on the widget calls articleClickAction
 * with the bound article.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.icons.AppTheme
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.RelativeDateFormatter
import be.galtavia.client.entity.article.Article
import imageloader.ImageFormat
import imageloader.ImageSelector
import imageloader.ImageSize
import imageloader.ImageUrlFormatter
import quaroro.responsiveWidget
import widget.ArticleWidgetUiModel
import widget.MediaType

data class QuaroRoWidgetView(
    val widgetId: String,
    val article: Article,
    val articleClickAction: (Article) -> Unit,
    val isBig: Boolean
) : AdapterItem2<QuaroRoWidgetView, QuaroRoWidgetView.SingleArticleViewHolder> {

    override fun createViewHolder(view: View): SingleArticleViewHolder {
        // This throws ClassCastException if the layout does not inflate a ComposeView.
        return SingleArticleViewHolder(view as ComposeView)
    }

    override val itemType: Int = LayoutIds.widget_single_headline_article

    /**
     * The value is 12 whatever the column count and position are, the same value
     * SingleImuWidgetView uses as its default span.
     */
    override fun pick(columnCount: Int, position: Int): Int = 12

    override fun areContentsSame(other: QuaroRoWidgetView): Boolean {
        // Content counts as the same only when both the widget id and the article id match. Other
        // article fields, and isBig, are not compared.
        return widgetId == other.widgetId &&
                article.id == other.article.id
    }

    override fun bindView(holder: SingleArticleViewHolder) {
        holder.bind(article, articleClickAction, isBig)
    }

    class SingleArticleViewHolder(private val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun bind(article: Article, articleClickAction: (Article) -> Unit, isBig: Boolean) {
            // The when has no else branch, so it must cover every Article.Type, and a new type
            // will not compile until it is mapped here.
            val mediaType = when (article.type) {
                Article.Type.STANDARD -> MediaType.Written
                Article.Type.VIDEO -> MediaType.Video
                Article.Type.AUDIO -> MediaType.Audio
            }

            // The illustration image is chosen first and then sized: LARGE when isBig is true,
            // MEDIUM when it is false.
            val imageUrl =
                ImageSelector.select(article.imageCollection, ImageFormat.ILLUSTRATION)
                    .run { ImageUrlFormatter.format(this, if (isBig) ImageSize.LARGE else ImageSize.MEDIUM) }

            val model = ArticleWidgetUiModel(
                onClick = { articleClickAction.invoke(article) },
                imageUrl = imageUrl,
                isHeadline = isBig,
                isRedactedByTeamRedactionInfo = article.redactedByTeamRedactionInfo,
                title = article.title,
                date = article.majorUpdatedAt?.run { RelativeDateFormatter.format(this) },
                type = mediaType,
                category = article.dossierLabel,
                readingTime = article.readingTime,
                firstParagraph = article.firstParagraph
            )

            // Each bind replaces the view's composable content with the new model.
            composeView.setContent {
                AppTheme {
                    responsiveWidget(model)
                }
            }

        }
    }
}
